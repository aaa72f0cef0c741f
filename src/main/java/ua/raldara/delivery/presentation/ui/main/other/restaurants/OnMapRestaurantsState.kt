/*
 * Holds the on-map restaurants screen state. The restaurants, regions, region code and current and
 * region-center locations start as null, showProgress starts as false and defaultLocation starts
 * at LatLng(0.0, 0.0).
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.tools.location.LatLng

data class OnMapRestaurantsState(
    val showProgress: Boolean = false,
    val restaurants: List<RestaurantModel>? = null,
    val currentLocation: LatLng? = null,
    val selectedRegion: RegionDataModel? = null,
    val allowedRegions: List<RegionDataModel>? = null,
    val defaultLocation: LatLng = LatLng(0.0, 0.0),
    val addressBookRegionCode: String? = null,
    val regionCenterLocation: LatLng? = null,
)
