/*
 * Reducer for an entrance edit that swaps the whole address details item for the one passed in,
 * not only its entrance.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class EntranceUpdatedStateUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
	override fun invoke(state: LocationPickerState) = state.copy(addressDetailsItem = newAddress)
}
