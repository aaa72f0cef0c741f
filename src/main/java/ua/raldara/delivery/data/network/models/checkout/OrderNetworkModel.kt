/*
 * Nests the order identifiers under the JSON key named order.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class OrderNetworkModel(
    @SerializedName("order")
    val order: OrderDataModel
)
