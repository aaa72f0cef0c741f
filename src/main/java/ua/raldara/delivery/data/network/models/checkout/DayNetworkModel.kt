/*
 * Gson model of a day option, with a display label and a value.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class DayNetworkModel(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String
)
