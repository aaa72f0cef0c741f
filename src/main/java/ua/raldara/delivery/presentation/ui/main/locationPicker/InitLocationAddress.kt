package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.location.LatLng

// Sets location, city id and autocompleted address and marks info view state to SetAddress.
internal class InitLocationAddress(
    private val startLocation: LatLng,
    private val cityId: String,
    private val address: AddressDetailsItem,
) : (LocationPickerState) -> LocationPickerState {

    override fun invoke(state: LocationPickerState): LocationPickerState {
        // The city name is not set here, so it keeps whatever the incoming state holds. SetAddress
        // keeps the info view shown.
        return state.copy(
            location = startLocation,
            cityId = cityId,
            addressDetailsItem = address,
            infoView = InfoViewState.SetAddress,
        )
    }

}
