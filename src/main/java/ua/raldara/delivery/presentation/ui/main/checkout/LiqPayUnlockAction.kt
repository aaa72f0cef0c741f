/*
 * Action that clears the liqPayWebViewLocked flag on the fragment's view model.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class LiqPayUnlockAction(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.liqPayWebViewLocked = false
    }
}
