/*
 * Replaces the address details with the given item and sets infoView to NoDelivery, copying the
 * other state fields unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class NoDeliveryAddressUpdate(private val address: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        addressDetailsItem = address,
        infoView = InfoViewState.NoDelivery
    )
}
