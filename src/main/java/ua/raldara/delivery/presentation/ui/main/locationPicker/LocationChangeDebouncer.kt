package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.tools.location.LatLng

// Forwards debounced map center movements to the view model's onLocationChanged.
internal class LocationChangeDebouncer(
    private val viewModel: LocationPickerViewModel,
) : suspend (LatLng) -> Unit {

    /**
     * Receives each map center that passes the debounce and hands it on unchanged, with no extra
     * filtering.
     */
    override suspend fun invoke(latLng: LatLng) {
        viewModel.onLocationChanged(latLng)
    }

}
