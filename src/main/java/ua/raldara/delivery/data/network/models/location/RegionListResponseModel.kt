/*
 * Maps the singular "region" JSON key onto a list of region records.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class RegionListResponseModel(
    @SerializedName("region")
    val regions: List<RegionResponseModel>
)
