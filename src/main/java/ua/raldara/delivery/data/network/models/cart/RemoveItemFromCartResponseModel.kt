/*
 * Wraps the cart returned under the removeItemFromCart result key.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class RemoveItemFromCartResponseModel(
    @SerializedName("removeItemFromCart")
    val cart: SimpleCartResponseModel
)
