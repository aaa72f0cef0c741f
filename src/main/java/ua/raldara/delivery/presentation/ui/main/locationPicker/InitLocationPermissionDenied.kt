package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.tools.location.LatLng

// State update used when location permission is denied during initialization.
// Sets the location to the config location or the view model default when permission is denied.
internal class InitLocationPermissionDenied(
    private val configLocation: LatLng?,
    private val viewModel: LocationPickerViewModel,
) : (LocationPickerState) -> LocationPickerState {

    override fun invoke(state: LocationPickerState): LocationPickerState {
        // A null config location falls back to viewModel.defaultLocation, which is read when the
        // update is applied, not at construction.
        return state.copy(
            location = configLocation ?: viewModel.defaultLocation,
            infoView = InfoViewState.LocationPermissionDenied,
        )
    }

}
