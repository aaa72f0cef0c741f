/*
 * Converts a customer's orders response into a list of OrderModel plus its paging info. Each order
 * goes through OrderModel's converter, and the network order is kept. When the customer has no
 * orders object, it returns a fixed single empty page instead of reading paging data.
 */
package ua.raldara.delivery.presentation.model.orders

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.orders.CustomerOrdersNetworkResponse
import ua.raldara.delivery.presentation.model.PageInfoModel

data class OrdersModel(
    val items: List<OrderModel>,
    val pageInfo: PageInfoModel
) {
    companion object : NetworkConverter<CustomerOrdersNetworkResponse, OrdersModel> {
        override fun convertFromNetworkResponse(response: CustomerOrdersNetworkResponse): OrdersModel {
            // A customer without orders has an empty list on its only page.
            if (response.customer.orders == null) return OrdersModel(emptyList(), PageInfoModel(1, 0, 1))
            return OrdersModel(
                items = response.customer.orders.items.map {
                    OrderModel.convertFromNetworkResponse(it)
                },
                pageInfo = PageInfoModel(
                    currentPage = response.customer.orders.pageInfo.currentPage,
                    pageSize = response.customer.orders.pageInfo.pageSize,
                    totalPages = response.customer.orders.pageInfo.totalPages
                )
            )
        }
    }
}
