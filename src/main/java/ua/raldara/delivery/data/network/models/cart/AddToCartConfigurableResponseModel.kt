/*
 * Reads the addConfigurableProductsToCart key into an AddToCartWrapper, whose cart may be null.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class AddToCartConfigurableResponseModel(
    @SerializedName("addConfigurableProductsToCart") val data: AddToCartWrapper
)
