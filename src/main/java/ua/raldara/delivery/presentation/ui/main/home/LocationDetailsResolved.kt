/*
 * Callback run once a region lookup succeeds. It reverse-geocodes the region's coordinates and
 * asks the view model which popup to show. It builds an optional selected address from the geocode
 * result, then applies all of this to HomeState in one LocationDetailsStateUpdate. The device
 * coordinates passed to the constructor are kept separate from the looked-up region's own lat and
 * lng.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.presentation.model.geocode.getCity
import ua.raldara.delivery.presentation.model.geocode.getHouse
import ua.raldara.delivery.presentation.model.geocode.getNameWithoutCity
import ua.raldara.delivery.presentation.model.geocode.getStreet
import ua.raldara.delivery.presentation.model.location.CurrentLocationDataModel
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.location.LatLng

internal class LocationDetailsResolved constructor(
    private val viewModel: HomeViewModel,
    private val currentLocation: LatLng
): (CurrentLocationDataModel) -> Unit {

    override fun invoke(currentLocationData: CurrentLocationDataModel) {
        // The call runs inside invoke, and getRightOrNull turns its result into a nullable
        // address. A null here makes locationAddress null below, and nothing is thrown at this
        // point.
        val address = viewModel.geocoderRepository
            .geocodeReverse(
                lat = currentLocationData.lat,
                lng = currentLocationData.lng
            )
            .getRightOrNull()

        logUnlimited("===HomeViewModel->fetchLocationDetails->address = $address")
        // The popup choice depends only on the region data and is passed along into the state
        // update, where null means no popup.
        val showPopup = viewModel.handlePopups(
            regionDataModel = currentLocationData.currentRegionData
        )

        // Address parts come from the geocode result. The location, however, is the device's
        // currentLocation and not the coordinates that were geocoded. The positional false and the
        // two nulls fill constructor slots that are not named here.
        val locationAddress: LocationPicker2SelectedAddress? =
            address?.let {
                LocationPicker2SelectedAddress(
                    false,
                    address = it.getNameWithoutCity(),
                    street = it.getStreet(),
                    house = it.getHouse(),
                    city = it.getCity(),
                    location = LatLng(
                        lat = currentLocation.lat,
                        lng = currentLocation.lng
                    ),
                    null,
                    deliveryZoneCode = it.deliveryZone?.code,
                    null
                )
            }

        // All fields are written in one update, so observers never see the region set without its
        // popup or address.
        viewModel.updateState(LocationDetailsStateUpdate(
            viewModel = viewModel,
            currentLocationData = currentLocationData,
            currentLocation = currentLocation,
            showPopup = showPopup,
            locationAddress = locationAddress
        ))
    }
}
