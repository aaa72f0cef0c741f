/*
 * Copies the authorization state with showProgress set to true; all other fields stay unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object CreateCustomerSuccessStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(showProgress = true)
    }
}
