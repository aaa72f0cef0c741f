/*
 * Holds the customer's orders object, which may be null when absent.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

class CustomerOrdersNetworkModel(
    @SerializedName("orders")
    val orders: OrdersNetworkModel?
)
