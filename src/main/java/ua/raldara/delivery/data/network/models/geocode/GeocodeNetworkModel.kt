/*
 * Holds one geocoding result as Gson reads it: id, categories text, name, latitude, longitude and
 * a delivery zone, each nullable, so callers must check every field before use.
 */
package ua.raldara.delivery.data.network.models.geocode

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.checkout.DeliveryZoneNetworkModel

data class GeocodeNetworkModel(
    @SerializedName("id")
    val id: String?,

    @SerializedName("categories")
    val categories: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("lat")
    val lat: Double?,

    @SerializedName("lng")
    val lng: Double?,

    @SerializedName("delivery_zone")
    val deliveryZone: DeliveryZoneNetworkModel?
)
