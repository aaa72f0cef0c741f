/*
 * Android countdown that runs for 3000 ms with 1000 ms ticks. The ticks do nothing, and when it
 * finishes it applies TimerFinishedState, which sets isMoveToNextSlide to true.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.os.CountDownTimer

class HomeCountDownTimer(
    private val viewModel: HomeViewModel
) : CountDownTimer(
    3000,
    1000
) {

    override fun onTick(millisUntilFinished: Long) {  }

    override fun onFinish() {
        viewModel.updateState(TimerFinishedState)
    }
}
