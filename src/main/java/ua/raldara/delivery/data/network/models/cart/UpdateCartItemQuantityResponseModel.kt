/*
 * Wraps the cart object returned under the updateCartItems key.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class UpdateCartItemQuantityResponseModel(
    @SerializedName("updateCartItems")
    val cart: SimpleCartResponseModel
)
