/*
 * Copies the authorization state with showProgress set to true; no other field changes.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object ResendCodeSendingStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(showProgress = true)
    }
}
