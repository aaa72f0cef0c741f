/*
 * Unwraps getRegionByCityId. Unlike the sibling wrappers, it is a data class, so equality compares
 * the region.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class GetRegionByCityIdNetworkResponse(
    @SerializedName("getRegionByCityId") val region: RegionResponseModel
)
