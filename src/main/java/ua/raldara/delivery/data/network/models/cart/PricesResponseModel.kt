/*
 * Holds an item's price with and without tax as money objects; either may be null when its key is
 * absent.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

data class PricesResponseModel(
    @SerializedName("price")
    val price: MoneyResponseModel?,
    @SerializedName("price_including_tax")
    val priceIncludingTax: MoneyResponseModel?,
)
