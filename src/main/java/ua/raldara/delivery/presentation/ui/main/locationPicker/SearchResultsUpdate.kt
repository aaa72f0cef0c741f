/*
 * Stores the finished search's addresses and suggestion info and ends the search by clearing
 * isLoading and isSearchActive, the two flags SearchingAddressUpdate sets.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.model.geocode.GeocodeModel

internal class SearchResultsUpdate(
    private val addresses: List<GeocodeModel>,
    private val suggestionsInfo: SuggestionsInfoViewState
) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        isLoading = false,
        addresses = addresses,
        isSearchActive = false,
        suggestionsInfo = suggestionsInfo
    )
}
