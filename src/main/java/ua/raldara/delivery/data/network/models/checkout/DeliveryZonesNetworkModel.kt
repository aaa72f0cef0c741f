/*
 * Holds a paged delivery-zone result from JSON: the page info, a total count as a Long, and the
 * zone items.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.PageInfoResponseModel

data class DeliveryZonesNetworkModel(
    @SerializedName("page_info") val pageInfo: PageInfoResponseModel,
    @SerializedName("total_count") val totalCount: Long,
    @SerializedName("items") val items: List<DeliveryZoneNetworkModel>
)
