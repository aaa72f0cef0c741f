/*
 * Envelope that unwraps the currentLocationData key into its model.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

class CurrentLocationDataNetworkResponse(
    @SerializedName("currentLocationData")
    val currentLocationData: CurrentLocationDataNetworkModel
)
