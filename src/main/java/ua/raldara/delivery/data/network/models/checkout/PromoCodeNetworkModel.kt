/*
 * Pairs the updated cart with bonus code data, read from the cart and set_customer_bonus_code_data
 * keys; neither is nullable.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.cart.CartNetworkModel

data class PromoCodeNetworkModel(
    @SerializedName("cart")
    val cart: CartNetworkModel,
    @SerializedName("set_customer_bonus_code_data")
    val bonusCodeData: BonusCodeDataNetworkModel,
)
