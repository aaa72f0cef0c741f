/*
 * Holds the list of found regions, read from the "regions" JSON key.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

class RegionFindData (
    @SerializedName("regions")
    val regions: List<RegionData>
)
