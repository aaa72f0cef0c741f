/*
 * Gson fills this from one page-conditions JSON object, with title, short_description and
 * full_description read as three separate strings.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class DeliveryZonePageConditionsNetworkModel(
    @SerializedName("title") val title: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("full_description") val fullDescription: String
)
