package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.tools.location.LatLng

// State update used when the current device fix is available for go-to-my-location UI.
// Does not change loading or address fields.
internal class InitLocationMyLocation(
    private val myLocation: LatLng,
) : (LocationPickerState) -> LocationPickerState {

    override fun invoke(state: LocationPickerState): LocationPickerState {
        // Hides the event-driven my-location button once the device fix becomes the location.
        return state.copy(
            fullLocation = myLocation,
            isMyLocationButtonVisibleByEvent = false,
        )
    }

}
