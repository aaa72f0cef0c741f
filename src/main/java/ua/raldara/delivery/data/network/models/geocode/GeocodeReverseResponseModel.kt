/*
 * Reads the single object under the geocodeReverse key as one result.
 */
package ua.raldara.delivery.data.network.models.geocode

import com.google.gson.annotations.SerializedName

data class GeocodeReverseResponseModel(
    @SerializedName("geocodeReverse")
    val result: GeocodeNetworkModel
)
