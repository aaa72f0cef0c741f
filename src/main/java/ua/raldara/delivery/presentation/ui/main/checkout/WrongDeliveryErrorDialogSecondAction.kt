/*
 * Function-typed dialog action that selects SelfGet shipping on the fragment's view model.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.delivery.presentation.model.cart.ShippingMethodType

internal class WrongDeliveryErrorDialogSecondAction(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        // When this check returns true, the shipping selection below is skipped.
        if (fragment.returnToClearMainActivityIfEmptyCart()) return

        fragment.viewModel.onShippingMethodSelected(ShippingMethodType.SelfGet)
    }
}
