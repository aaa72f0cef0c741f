/*
 * Carries cart totals as Gson reads them: money objects for grand total and subtotal, plain
 * doubles for bonus discount and package amounts, and a discount list.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

data class PriceResponseModel(
    @SerializedName("grand_total")
    val grandTotal: MoneyResponseModel?,
    @SerializedName("subtotal_excluding_tax")
    val subTotal: MoneyResponseModel?,
    @SerializedName("discounts")
    val discounts: List<DiscountResponseModel>,
    @SerializedName("bonus_discount_amount")
    val bonusDiscountAmount: Double?,
    @SerializedName("package_amount")
    val packageAmount: Double?
)
