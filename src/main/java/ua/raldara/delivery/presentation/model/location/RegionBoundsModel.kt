/*
 * Turns a region bounds response into two LatLng corners by copying the latitude and longitude of
 * the north-east and south-west points field by field.
 */
package ua.raldara.delivery.presentation.model.location

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.BoundsForRegionNetworkModel
import ua.raldara.delivery.tools.location.LatLng

data class RegionBoundsModel(
    val northEast: LatLng,
    val southWest: LatLng,
) {
    companion object : NetworkConverter<BoundsForRegionNetworkModel, RegionBoundsModel> {
        /**
         * The corners are not checked for range or order, so whatever the response holds is kept
         * as is.
         */
        override fun convertFromNetworkResponse(response: BoundsForRegionNetworkModel): RegionBoundsModel {
            return RegionBoundsModel(
                northEast = LatLng(lat = response.northEast.latitude, lng = response.northEast.longitude),
                southWest = LatLng(lat = response.southWest.latitude, lng = response.southWest.longitude),
            )
        }
    }
}
