/*
 * Wraps the single order found under the JSON key customerOrder.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

class CustomerOrderNetworkResponse(
    @SerializedName("customerOrder")
    val order: OrderItemNetworkModel
)
