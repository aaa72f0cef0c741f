/*
 * Gson wrapper unpacking getRegionCenterCoords into a CodsResponseModel coordinate pair.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class GetRegionCenterResponseModel(
    @SerializedName("getRegionCenterCoords")
    val centerCords: CodsResponseModel
)
