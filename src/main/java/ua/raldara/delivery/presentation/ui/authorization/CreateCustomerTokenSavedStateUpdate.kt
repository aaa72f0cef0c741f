/*
 * Copies the authorization state with showProgress turned off and customerCreatedSuccessful set to
 * true; other fields stay unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object CreateCustomerTokenSavedStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(
            showProgress = false,
            customerCreatedSuccessful = true,
        )
    }
}
