/*
 * A region's bounding box, given by its north-east and south-west corner locations.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

data class BoundsForRegionNetworkModel(
    @SerializedName("north_east")
    val northEast: Location,
    @SerializedName("south_west")
    val southWest: Location,
)
