/*
 * Gson model for a latitude/longitude pair that arrives as nullable strings, not numbers.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class CodsResponseModel(
    @SerializedName("current_lat")
    val currentLat: String?,
    @SerializedName("current_lng")
    val currentLng: String?,
)
