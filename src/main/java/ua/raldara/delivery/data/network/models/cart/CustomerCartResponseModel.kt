/*
 * Unwraps the response's customerCart JSON key into the cart property.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class CustomerCartResponseModel(
    @SerializedName("customerCart")
    val cart: CartNetworkModel
)
