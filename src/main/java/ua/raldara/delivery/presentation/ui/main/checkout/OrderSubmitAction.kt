/*
 * Order button action that, after a 500 ms delay, validates the given checkout state and, only if
 * validation reports no errors, submits the order with the comment text and the callback checkbox
 * value.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.databinding.CheckoutScreenBinding

internal class OrderSubmitAction(
    private val binding: CheckoutScreenBinding,
    private val fragment: CheckoutFragment,
    private val state: CheckoutState
) : () -> Unit {
    override fun invoke() {
        // The button stays disabled for a short delay so repeated taps are ignored
        binding.order.isEnabled = false
        binding.order.postDelayed({
            // An exception thrown while re-enabling, validating or submitting is caught and
            // discarded, so nothing propagates out of the delayed task.
            try {
                // The button is enabled again before validation, so it is usable again even if
                // validation fails.
                binding.order.isEnabled = true
                if (!fragment.bindValidationErrors(state)) {
                    logUnlimited("===CheckoutFragment->processState->order.onSingleClick")
                    fragment.viewModel.onOrderSubmit(
                        binding.comment.text.toString(),
                        binding.callback.isChecked
                    )
                }
            } catch (ignored: Exception) {
            }
        }, 500)
    }
}
