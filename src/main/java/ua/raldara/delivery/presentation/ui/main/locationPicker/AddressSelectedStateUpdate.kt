/*
 * Clears the isAddressSelected flag on a copy of the picker state.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

internal object AddressSelectedStateUpdate : (LocationPickerState) -> LocationPickerState {
	override fun invoke(state: LocationPickerState) = state.copy(isAddressSelected = false)
}
