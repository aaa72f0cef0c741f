/*
 * Unwraps the top-level getBoundsForRegion field of a response into its bounds model.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

class GetBoundsForRegionNetworkResponse(
    @SerializedName("getBoundsForRegion") val data: BoundsForRegionNetworkModel
)
