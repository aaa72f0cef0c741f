/*
 * Gson maps one free-supplements entry of a delivery zone from the JSON keys ginger, soy_sauce and
 * wasabi, each kept as text.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class DeliveryZoneFreeSupplementsTypesNetworkModel(
    @SerializedName("ginger") val ginger: String,
    @SerializedName("soy_sauce") val soySauce: String,
    @SerializedName("wasabi") val wasabi: String,
)
