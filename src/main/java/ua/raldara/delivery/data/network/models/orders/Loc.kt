/*
 * Gson model of a point read from the lat and lng fields.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

data class Loc(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
