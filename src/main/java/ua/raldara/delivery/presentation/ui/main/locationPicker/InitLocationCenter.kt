package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.tools.location.LatLng

// Sets center location and city id and marks info view state to SetAddress.
internal class InitLocationCenter(
    private val location: LatLng,
    private val cityId: String,
) : (LocationPickerState) -> LocationPickerState {

    override fun invoke(state: LocationPickerState): LocationPickerState {
        // The autocompleted address is left unchanged, so any earlier address stays alongside the
        // new center.
        return state.copy(
            location = location,
            cityId = cityId,
            infoView = InfoViewState.SetAddress,
        )
    }

}
