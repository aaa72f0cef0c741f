/*
 * Gson model of one page of settlements, with the total count and the last page number.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class ShippingSettlementsNetworkModel(
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("last_page_number") val lastPageNumber: Int,
    @SerializedName("items") val items: List<ShippingSettlementNetworkModel>
)
