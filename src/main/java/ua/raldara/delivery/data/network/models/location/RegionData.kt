/*
 * Gson model pairing a region's id and label with its full record under "data".
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class RegionData(
    @SerializedName("id")
    val id:String,
    @SerializedName("label")
    val label:String,
    @SerializedName("data")
    val data:RegionResponseModel
)
