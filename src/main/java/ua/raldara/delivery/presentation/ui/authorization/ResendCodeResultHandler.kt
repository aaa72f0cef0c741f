/*
 * Applies a resend reply. When success is true, it updates the resend flag and starts the timer;
 * when success is false or null, it shows the reply's message as an error and cancels the timer.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.auth.ResendCodeModel

internal class ResendCodeResultHandler(
    private val viewModel: UserAuthorizationViewModel,
) : (ResendCodeModel) -> Unit {

    override fun invoke(result: ResendCodeModel) {
        when (result.success) {
            true -> {
                viewModel.updateState(ResendCodeShowResendStateUpdate(result))
                viewModel.startTimer()
            }
            else -> {
                viewModel.updateState(ResendCodeErrorStateUpdate(result))
                viewModel.cancelTimer()
            }
        }
    }
}
