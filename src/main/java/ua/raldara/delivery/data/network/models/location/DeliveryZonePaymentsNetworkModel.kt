/*
 * Holds one possible payment method of a delivery zone as a title and description pair.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class DeliveryZonePaymentsNetworkModel(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
)
