/*
 * When the countdown ends, switches the button back to SEND; timerSecondLeft keeps its last value.
 */
package ua.raldara.delivery.presentation.ui.authorization

object TimerFinishedStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        return state.copy(buttonState = ButtonState.SEND)
    }
}
