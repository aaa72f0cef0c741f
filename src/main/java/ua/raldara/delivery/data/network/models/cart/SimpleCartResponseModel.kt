/*
 * Holds a cart read from either the customerCart key or the cart key; either field may be null.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class SimpleCartResponseModel(
    @SerializedName("customerCart")
    val customerCart: CartNetworkModel?,
    @SerializedName("cart")
    val anonymousCart: CartNetworkModel?
)
