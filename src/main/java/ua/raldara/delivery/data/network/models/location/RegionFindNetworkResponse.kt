/*
 * Wraps the region search result found under the "regionFind" JSON key.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

class RegionFindNetworkResponse(
    @SerializedName("regionFind")
    val data: RegionFindData
)
