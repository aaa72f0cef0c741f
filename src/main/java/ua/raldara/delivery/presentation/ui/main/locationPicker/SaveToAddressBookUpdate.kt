/*
 * A state reducer that sets the address details to the supplied item while copying all other
 * fields of the picker state unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class SaveToAddressBookUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        addressDetailsItem = newAddress
    )
}
