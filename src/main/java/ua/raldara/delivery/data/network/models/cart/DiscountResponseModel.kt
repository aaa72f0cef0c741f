/*
 * A cart discount: a non-null label and an amount, in the product money model, that may be null.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

data class DiscountResponseModel(
    @SerializedName("label")
    val label: String,
    @SerializedName("amount")
    val amount: MoneyResponseModel?
)
