/*
 * Dialog callback, usable as a plain function, that switches the checkout's shipping method to
 * SelfGet.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.delivery.presentation.model.cart.ShippingMethodType

internal class WrongDeliveryErrorDialogFirstAction(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        // A true result ends the callback here, so the shipping method stays unchanged.
        if (fragment.returnToClearMainActivityIfEmptyCart()) return

        fragment.viewModel.onShippingMethodSelected(ShippingMethodType.SelfGet)
    }
}
