/*
 * Holds one delivery day and its time interval strings, filled by Gson from JSON.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class DayConfigNetworkModel(
    @SerializedName("intervals") val intervals: List<String>,
    @SerializedName("day") val day: DayNetworkModel
)
