/*
 * Holds the zone Gson reads from resolveDeliveryZoneByGeoPoint; it is null when the response has
 * no zone.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class ResolveDeliveryZoneByGeoPointResponseModel(
    @SerializedName("resolveDeliveryZoneByGeoPoint")
    val deliveryZone: DeliveryZoneNetworkModel?
)
