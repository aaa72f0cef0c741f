/*
 * Copies the authorization state with buttonState reset to SEND; every other field keeps its
 * value.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object CancelTimerStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(
            buttonState = ButtonState.SEND,
        )
    }
}
