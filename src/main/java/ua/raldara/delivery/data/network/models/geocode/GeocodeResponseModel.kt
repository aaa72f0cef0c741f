/*
 * Collects the array under the geocode key as GeocodeNetworkModel results.
 */
package ua.raldara.delivery.data.network.models.geocode

import com.google.gson.annotations.SerializedName

data class GeocodeResponseModel(
    @SerializedName("geocode")
    val results: List<GeocodeNetworkModel>
)
