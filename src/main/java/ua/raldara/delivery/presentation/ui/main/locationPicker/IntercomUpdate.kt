/*
 * A state reducer that replaces the address details with the supplied item, copying all remaining
 * picker state fields over unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class IntercomUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        addressDetailsItem = newAddress,
    )
}
