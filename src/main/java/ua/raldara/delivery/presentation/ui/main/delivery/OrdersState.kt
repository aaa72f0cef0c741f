/*
 * Immutable snapshot of the orders screen: loading and paging flags starting at page 1, the loaded
 * orders and selected order, a reorder flag, and optional locations; every field has a default, so
 * OrdersState() is the initial state.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import ua.raldara.delivery.presentation.model.orders.OrderModel
import ua.raldara.delivery.tools.location.LatLng

data class OrdersState(
    val isLoading: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val page: Int = 1,
    val isLastPage: Boolean = false,
    val orders: List<OrderModel> = emptyList(),
    val selectedOrder: OrderModel? = null,
    val isReorderSuccess: Boolean = false,
    val courierLocation: LatLng? = null,
    val orderLocation: LatLng? = null,
    val myLocation: LatLng? = null,
    val orderId: String? = null,
    val selectedStoreCode: String? = null,
)
