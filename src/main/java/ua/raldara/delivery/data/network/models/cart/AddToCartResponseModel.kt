/*
 * Reads the addSimpleProductsToCart key into an AddToCartWrapper, whose cart may be null.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AddToCartResponseModel(
    @SerializedName("addSimpleProductsToCart") val data: AddToCartWrapper
)
