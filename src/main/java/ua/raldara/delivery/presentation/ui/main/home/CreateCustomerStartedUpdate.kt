/*
 * State reducer for the start of customer creation: it turns on showProgress and changes nothing
 * else.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object CreateCustomerStartedUpdate : (HomeState) -> HomeState {
    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            showProgress = true
        )
    }
}
