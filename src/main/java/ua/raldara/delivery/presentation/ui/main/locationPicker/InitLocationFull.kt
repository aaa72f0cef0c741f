/*
 * A state transform for the picker. Each call returns a copy of the given state with the captured
 * location, city and address applied.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.location.LatLng

// Applies the autocompleted address, location and city fields and hides the info view.
internal class InitLocationFull(
    private val startLocation: LatLng,
    private val cityId: String,
    private val cityName: String,
    private val address: AddressDetailsItem,
) : (LocationPickerState) -> LocationPickerState {

    override fun invoke(state: LocationPickerState): LocationPickerState {
        // Unlike InitLocationAddress, this also sets cityName and uses InfoViewState.Gone rather
        // than SetAddress.
        return state.copy(
            location = startLocation,
            cityId = cityId,
            cityName = cityName,
            addressDetailsItem = address,
            infoView = InfoViewState.Gone,
        )
    }

}
