/*
 * Gson model of a shipping department: its id, label, value, coordinates kept as strings and work
 * hours. The formatted work time and the delivery zone may be absent.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class ShippingDepartmentSelfGetNetworkModel(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
    @SerializedName("latitude") val lat: String,
    @SerializedName("longitude") val lng: String,
    @SerializedName("work_time") val workTime: String,
    @SerializedName("work_time_formatted") val formattedWorkTime: String?,
    @SerializedName("delivery_zone") val deliveryZone: DeliveryZoneNetworkModel?
)
