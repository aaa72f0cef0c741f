/*
 * State reducer for successful customer creation: it hides progress and sets
 * customerCreatedSuccessful to true in one copy.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object CustomerCreatedUpdate : (HomeState) -> HomeState {
    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            showProgress = false,
            customerCreatedSuccessful = true
        )
    }
}
