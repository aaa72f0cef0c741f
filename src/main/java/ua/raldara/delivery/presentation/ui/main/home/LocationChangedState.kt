/*
 * Reducer that proposes a possibly null region and raises CONFIRM_YOUR_REGION. If the region is
 * null, possibleLocationCode and possibleLocation both become null, yet the popup is still
 * requested.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.location.CurrentLocationDataModel

internal class LocationChangedState(
    private val region: CurrentLocationDataModel?
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            possibleLocationCode = region?.currentRegionCodeHeader,
            possibleLocation = region?.currentRegionData?.name,
            showPopup = HomePopup.CONFIRM_YOUR_REGION,
        )
    }
}
