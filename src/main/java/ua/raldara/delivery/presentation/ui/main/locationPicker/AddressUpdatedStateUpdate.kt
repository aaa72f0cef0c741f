/*
 * State reducer that swaps the picker's address details for the item given at construction and
 * leaves the other fields as they are.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class AddressUpdatedStateUpdate(private val address: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
	override fun invoke(state: LocationPickerState) = state.copy(addressDetailsItem = address)
}
