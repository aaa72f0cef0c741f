/*
 * A state reducer that swaps in the given address details item and keeps every other field of the
 * picker state as it was.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class FloorUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        addressDetailsItem = newAddress
    )
}
