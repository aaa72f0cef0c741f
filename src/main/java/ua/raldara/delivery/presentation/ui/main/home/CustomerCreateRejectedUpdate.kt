/*
 * State reducer used by the rejection branch of handleCreateCustomerResult; it sets
 * customerCreatedSuccessful and nothing else.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal object CustomerCreateRejectedUpdate : (HomeState) -> HomeState {
    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            customerCreatedSuccessful = true
        )
    }
}
