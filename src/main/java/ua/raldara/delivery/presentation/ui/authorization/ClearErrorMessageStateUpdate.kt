/*
 * Copies the authorization state with errorMessage cleared to null; all other fields stay
 * unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object ClearErrorMessageStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(errorMessage = null)
    }
}
