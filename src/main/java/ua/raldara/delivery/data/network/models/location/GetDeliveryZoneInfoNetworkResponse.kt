/*
 * Unwraps the GetDeliveryZonesRegionInfo field, and Gson matches that capitalised key
 * case-sensitively.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

class GetDeliveryZoneInfoNetworkResponse(
    @SerializedName("GetDeliveryZonesRegionInfo") val data: DeliveryZonesRegionInfoNetworkModel
)
