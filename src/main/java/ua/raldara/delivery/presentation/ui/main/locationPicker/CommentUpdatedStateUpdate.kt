/*
 * Reducer for a comment edit that replaces the whole address details item, so the caller passes
 * the full edited address.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class CommentUpdatedStateUpdate(private val newAddress: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
	override fun invoke(state: LocationPickerState) = state.copy(addressDetailsItem = newAddress)
}
