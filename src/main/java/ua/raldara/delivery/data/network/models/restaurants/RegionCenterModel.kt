/*
 * Holds a region's center coordinates as strings, built from a network response by the companion
 * converter, which reads the nested center coordinates.
 */
package ua.raldara.delivery.data.network.models.restaurants

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.GetRegionCenterResponseModel

data class RegionCenterModel(
    val currentLat: String,
    val currentLng: String
) {

    companion object : NetworkConverter<GetRegionCenterResponseModel, RegionCenterModel> {
        override fun convertFromNetworkResponse(response: GetRegionCenterResponseModel): RegionCenterModel {
            // A missing latitude or longitude becomes an empty string, so a blank value here means
            // the response lacked that coordinate.
            return RegionCenterModel(
                currentLat = response.centerCords.currentLat ?: "",
                currentLng = response.centerCords.currentLng ?: ""
            )
        }
    }
}
