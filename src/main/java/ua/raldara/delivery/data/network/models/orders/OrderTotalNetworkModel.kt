/*
 * Order totals, each amount a MoneyResponseModel read from grand_total, total_shipping and
 * subtotal.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

/**
 * All three amounts are declared non-null.
 */
data class OrderTotalNetworkModel(
    @SerializedName("grand_total")
    val grandTotal: MoneyResponseModel,
    @SerializedName("total_shipping")
    val totalShipping: MoneyResponseModel,
    @SerializedName("subtotal")
    val subtotal: MoneyResponseModel,
)
