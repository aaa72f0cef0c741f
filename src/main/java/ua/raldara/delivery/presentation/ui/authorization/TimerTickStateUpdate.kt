/*
 * Shows the remaining countdown on the button at each tick.
 */
package ua.raldara.delivery.presentation.ui.authorization

class TimerTickStateUpdate(
    private val millisUntilFinished: Long
) : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        // Integer division truncates, so 29999 ms gives 29 seconds and 999 ms gives 0.
        return state.copy(
            timerSecondLeft = millisUntilFinished / 1000,
            buttonState = ButtonState.TIMER
        )
    }
}
