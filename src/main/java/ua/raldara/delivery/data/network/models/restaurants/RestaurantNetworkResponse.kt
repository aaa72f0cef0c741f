/*
 * Gson model of one restaurant in the shopsList response: a numeric entity id, name, address,
 * numeric coordinates, work hours, phone, description, region, image and an integer distance. The
 * gallery images come as one string. The formatted work time, region label, nearest metro, short
 * description and delivery zone may be absent.
 */
package ua.raldara.delivery.data.network.models.restaurants

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.checkout.DeliveryZoneNetworkModel

data class RestaurantNetworkResponse(
    @SerializedName("entity_id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("work_time") val workTime: String,
    @SerializedName("work_time_formatted") val formattedWorkTime: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("description") val description: String,
    @SerializedName("region") val region: String,
    @SerializedName("region_label") val regionLabel: String?,
    @SerializedName("image") val image: String,
    @SerializedName("distance") val distance: Int,
    @SerializedName("gallery_images") val images: String?,
    @SerializedName("nearest_metro") val nearestMetro: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("delivery_zone") val deliveryZone: DeliveryZoneNetworkModel?
)
