/*
 * Unwraps the top-level getAllowedRegions field of a response into a RegionListResponseModel.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

class GetAllowedRegionsNetworkResponse(
    @SerializedName("getAllowedRegions")
    val allowedRegions: RegionListResponseModel
)
