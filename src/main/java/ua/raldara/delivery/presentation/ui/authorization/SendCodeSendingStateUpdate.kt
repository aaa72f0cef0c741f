/*
 * Copies the authorization state with showProgress switched on; every other field keeps its value.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object SendCodeSendingStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(showProgress = true)
    }
}
