package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel

/**
 * A single-responsibility class that handles the loaded [List] of settlements
 */
internal class AddressBookViewModelSettlementCityHandler(
    private val viewModel: AddressBookViewModel
) : (List<ShippingSettlementModel>) -> Unit {

    /**
     * Action to handle [List]
     *
     * @param shippingSettlementsList a [List]
     */
    override fun invoke(shippingSettlementsList: List<ShippingSettlementModel>) {
        // isLoading is not touched here, and the default-address flag is cleared on every
        // settlement result.
        viewModel.updateState {
            copy(
                addressHasBeenChangedToDefault = false,
                shippingSettlementsList = shippingSettlementsList
            )
        }
    }
}
