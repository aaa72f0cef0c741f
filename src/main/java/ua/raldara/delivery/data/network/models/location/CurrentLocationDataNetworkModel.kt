/*
 * Gson model of the current-location data: coordinates, address text, region data and header
 * values. The coordinates arrive as strings.
 */
package ua.raldara.delivery.data.network.models.location

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.geocode.GeocodeNetworkModel

/**
 * Country, formattedAddress and currentAddress are typed nullable, so callers must handle their
 * absence, while every other property is declared non-null.
 */
data class CurrentLocationDataNetworkModel(
    @SerializedName("country")
    val country: String?,
    @SerializedName("current_lat")
    val currentLat: String,
    @SerializedName("current_lng")
    val currentLng: String,
    @SerializedName("current_location_data_header")
    val currentLocationDataHeader: String,
    @SerializedName("formatted_address")
    val formattedAddress: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("current_region_data")
    val currentRegionData: RegionResponseModel,
    @SerializedName("current_address")
    val currentAddress: GeocodeNetworkModel?,
    @SerializedName("current_region_code_header")
    val currentRegionCodeHeader: String
)
