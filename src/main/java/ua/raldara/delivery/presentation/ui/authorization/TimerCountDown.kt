/*
 * Runs a 30 second countdown that ticks once a second, pushing the remaining time and then the
 * finished state into the view model.
 */
package ua.raldara.delivery.presentation.ui.authorization

import android.os.CountDownTimer

class TimerCountDown(
    private val viewModel: UserAuthorizationViewModel
) : CountDownTimer(30000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.updateState(TimerTickStateUpdate(millisUntilFinished))
    }

    override fun onFinish() {
        viewModel.updateState(TimerFinishedStateUpdate)
    }
}
