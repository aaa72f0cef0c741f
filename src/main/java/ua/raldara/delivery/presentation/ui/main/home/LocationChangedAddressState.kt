/*
 * Reducer that proposes a region and a picked address for the user to confirm. It fills the
 * possible-location fields and possibleAddress, then raises the CONFIRM_YOUR_ADDRESS popup.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.CurrentLocationDataModel
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress

internal class LocationChangedAddressState(
    private val region: CurrentLocationDataModel,
    private val locationAddress: LocationPicker2SelectedAddress
): (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        // The code comes from currentRegionCodeHeader, while LocationDetailsStateUpdate uses
        // currentRegionData.code; both arguments here are non-null.
        return state.copy(
            possibleLocationCode = region.currentRegionCodeHeader,
            possibleLocation = region.currentRegionData.name,
            showPopup = HomePopup.CONFIRM_YOUR_ADDRESS,
            possibleAddress = locationAddress
        )
    }
}
