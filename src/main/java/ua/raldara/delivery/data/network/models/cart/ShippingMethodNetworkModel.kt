/*
 * Describes one shipping method offered for a cart, with its code, title, cost as a money model,
 * and optional availability flag and error text.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

data class ShippingMethodNetworkModel(
    @SerializedName("amount")
    val amount: MoneyResponseModel,
    @SerializedName("method_code")
    val code: String,
    @SerializedName("method_title")
    val title: String,
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("error_message")
    val error: String?,
    @SerializedName("price_incl_tax")
    val priceInclTax: MoneyResponseModel?
)
