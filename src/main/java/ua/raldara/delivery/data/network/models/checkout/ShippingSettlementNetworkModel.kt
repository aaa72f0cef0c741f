/*
 * Gson model of a settlement with a label, value and id. Its coordinates arrive as strings and,
 * like its region, may be absent.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.location.RegionResponseModel

data class ShippingSettlementNetworkModel(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
    @SerializedName("id") val id: String,
    @SerializedName("latitude") val lat: String?,
    @SerializedName("longitude") val lng: String?,
    @SerializedName("region") val region: RegionResponseModel?
)
