/*
 * A state reducer that stores the supplied address details item and carries the rest of the picker
 * state over untouched.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class NoIntercomUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        addressDetailsItem = newAddress,
    )
}
