/*
 * Function object that passes a chosen saved address to the view model.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class SavedAddressSelectHandler(
    private val viewModel: CheckoutViewModel
) : (AddressItem) -> Unit {
    override fun invoke(item: AddressItem) {
        viewModel.onSavedAddressSelected(item)
    }
}
