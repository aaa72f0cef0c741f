/*
 * Holds the optional cart from an add-to-cart result; it stays null when no "cart" value is
 * present.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AddToCartWrapper(
    @SerializedName("cart") val cart: CartNetworkModel? = null
)
