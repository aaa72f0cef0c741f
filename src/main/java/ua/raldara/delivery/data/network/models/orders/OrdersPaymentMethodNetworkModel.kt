/*
 * Gson model of an order's payment method, with a name, type and tooltip, each of which may be
 * absent.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

data class OrdersPaymentMethodNetworkModel(
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("tooltip") val tooltip: String?
)
