/*
 * Reducer for an apartment edit that replaces the entire address details item, so the caller
 * passes the full updated address.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class ApartmentUpdatedStateUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
	override fun invoke(state: LocationPickerState) = state.copy(addressDetailsItem = newAddress)
}
