/*
 * Top-level response whose customer key carries the orders wrapper model.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

class CustomerOrdersNetworkResponse(
    @SerializedName("customer")
    val customer: CustomerOrdersNetworkModel
)
