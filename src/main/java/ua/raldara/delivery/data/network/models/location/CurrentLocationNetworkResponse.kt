/*
 * Envelope whose currentRegion key carries the region model.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class CurrentLocationNetworkResponse(
    @SerializedName("currentRegion")
    val currentRegion: RegionResponseModel
)
