/*
 * Applies an allowed settlement to the address book state. It copies the settlement's name, id and
 * region code into the state and keeps the whole model as defaultCity.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel

/**
 * A single-responsibility class that handles the allowed [ShippingSettlementModel]
 *
 */
internal class AddressBookViewModelAllowedRegionSettlementHandler(
    private val viewModel: AddressBookViewModel
) : (ShippingSettlementModel?) -> Unit {

    /**
     * Action to handle allowed [ShippingSettlementModel]
     *
     * @param shippingSettlementModel [ShippingSettlementModel]
     */
    override fun invoke(shippingSettlementModel: ShippingSettlementModel?) {
        // A null settlement sets selectedCity, selectedCityId, regionCode and defaultCity all to
        // null. A settlement without a region still sets the city fields but leaves regionCode
        // null.
        viewModel.updateState {
            copy(
                selectedCity = shippingSettlementModel?.value,
                selectedCityId = shippingSettlementModel?.id,
                regionCode = shippingSettlementModel?.region?.code,
                defaultCity = shippingSettlementModel
            )
        }
    }
}
