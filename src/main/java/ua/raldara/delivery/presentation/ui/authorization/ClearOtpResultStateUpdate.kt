/*
 * Copies the authorization state with validateCodeResult cleared to null; all other fields stay
 * unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object ClearOtpResultStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(validateCodeResult = null)
    }
}
