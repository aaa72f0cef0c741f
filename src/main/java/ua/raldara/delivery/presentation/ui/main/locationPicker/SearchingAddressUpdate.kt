/*
 * Starts an address search: it stores the address being searched and sets isLoading and
 * isSearchActive, which SearchResultsUpdate later clears.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

internal class SearchingAddressUpdate(private val address: AddressDetailsItem) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState) = state.copy(
        isLoading = true,
        addressDetailsItem = address,
        isSearchActive = true
    )
}
