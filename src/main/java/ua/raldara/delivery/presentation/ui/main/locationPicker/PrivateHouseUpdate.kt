/*
 * A state reducer that replaces the picker's address details with the given item, leaving every
 * other state field as it was.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class PrivateHouseUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        addressDetailsItem = newAddress
    )
}
