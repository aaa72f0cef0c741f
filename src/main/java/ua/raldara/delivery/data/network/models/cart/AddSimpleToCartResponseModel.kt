/*
 * Reads the cart under the addSimpleProductsToCart key into a SimpleCartResponseModel.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AddSimpleToCartResponseModel(
    @SerializedName("addSimpleProductsToCart")
    val cart: SimpleCartResponseModel
)
