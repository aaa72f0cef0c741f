/*
 * Unwraps the top-level getDeliveryZoneRegionCenterPoint field into a Location value.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

class GetDeliveryZoneRegionCenterPointNetworkResponse(
    @SerializedName("getDeliveryZoneRegionCenterPoint") val location: Location
)
