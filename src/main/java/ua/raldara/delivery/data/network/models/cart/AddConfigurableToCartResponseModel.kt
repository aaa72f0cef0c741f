/*
 * Reads the cart under the addConfigurableProductsToCart key into a SimpleCartResponseModel.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AddConfigurableToCartResponseModel(
    @SerializedName("addConfigurableProductsToCart")
    val cart: SimpleCartResponseModel
)
