/*
 * Replaces the address details with the given item and sets suggestionsInfoView to NoHouseNumber,
 * leaving every other state field unchanged.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class SuggestionUpdate(private val addressItem: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        addressDetailsItem = addressItem,
        suggestionsInfoView = SuggestionsInfoViewState.NoHouseNumber
    )
}
