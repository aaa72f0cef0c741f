/*
 * Holds one page of orders as Gson reads it from JSON: the order items together with their paging
 * details.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.PageInfoResponseModel

class OrdersNetworkModel(
    @SerializedName("items")
    val items: List<OrderItemNetworkModel>,
    @SerializedName("page_info")
    val pageInfo: PageInfoResponseModel,
)
