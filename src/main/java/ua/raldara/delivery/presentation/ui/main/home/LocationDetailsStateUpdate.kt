/*
 * Reducer that applies a finished location lookup in a single copy. It clears isFetchInitialData
 * and sets the possible region's code, name and type. It also sets the stored skip flag, the
 * device coordinates, the chosen popup and the possible address.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.CurrentLocationDataModel
import ua.raldara.delivery.presentation.model.location.RegionType
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.location.LatLng

internal class LocationDetailsStateUpdate(
    private val viewModel: HomeViewModel,
    private val currentLocationData: CurrentLocationDataModel,
    private val currentLocation: LatLng,
    private val showPopup: HomePopup?,
    private val locationAddress: LocationPicker2SelectedAddress?
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        // A null region type falls back to RegionType.Default. The skip flag is read from
        // appPreferences when the reducer runs, not when it is built. A null showPopup or
        // locationAddress overwrites any earlier value with null.
        return state.copy(
            isFetchInitialData = false,
            possibleLocationCode = currentLocationData.currentRegionData.code,
            possibleLocation = currentLocationData.currentRegionData.name,
            customerRegionType = currentLocationData.currentRegionData.type
                ?: RegionType.Default,
            locationConfirmationSkipped = viewModel.appPreferences.locationConfirmSkipped,
            coordinates = currentLocation,
            showPopup = showPopup,
            possibleAddress = locationAddress
        )
    }
}
