/*
 * Picks the map's first location and address from whichever inputs are present and writes it into
 * picker state. In the start-location and city branches it waits for that write before loading
 * delivery zones.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.location.LatLng

internal suspend fun LocationPickerViewModel.initLocationBody(
	startLocation: LatLng?,
	address: AddressDetailsItem?,
	cityCode: String?,
	cityId: String?,
	cityName: String?
) {
	// Start location first, then the city's default location, then the device location, then the store default
	when {
		// This branch needs both a start location and an address, and an empty start location
		// falls through to the later branches.
		startLocation != null && !startLocation.isEmpty() && address != null -> {
			updateState(InitLocationWithStartAndAddress(startLocation, cityId, cityName, address)).join()
			loadDeliveryZones(cityCode)
		}
		startLocation != null && !startLocation.isEmpty() -> {
			updateState(InitLocationWithStart(startLocation, cityId, address)).join()
			loadDeliveryZones(cityCode)
		}
		cityId != null -> {
			// A non-numeric city id throws here, and if the city has no default location the
			// function returns without updating state or loading zones.
			val defaultLocation = getDefaultLocationForCity(cityId.toInt()) ?: return
			updateState(InitLocationSetLocation(defaultLocation, cityId)).join()
			loadDeliveryZones(cityCode)
			// This read happens after join, so it sees the applied update, and the location
			// handler runs only when no address exists yet.
			if (currentStateValue.addressDetailsItem == null) {
				logUnlimited("===LocationPickerViewModel->initLocation->onLocationChanged 1")
				onLocationChanged(defaultLocation, isAddressChanged = true)
			}
		}
		locationPermissionChecker.isGranted() && locationPermissionChecker.isGPSEnabled() -> {
			val lastKnownLatLng = locationProvider.getLastLocation()
			logUnlimited("===LocationPickerViewModel->initLocation->onLocationChanged 2")
			onLocationChanged(lastKnownLatLng)
			updateState(InitLocationFromLastLocation(lastKnownLatLng))
		}
		else -> {
			val storeConfig = getStoreConfig()
			val defaultLocation = if (storeConfig != null) {
				LatLng(storeConfig.defaultLat, storeConfig.defaultLng)
			} else null
			updateState(InitLocationFromStoreConfig(defaultLocation, this))
		}
	}

}
