/*
 * Holds the cart Gson reads from the setShippingMethodsOnCart response field; the annotation lets
 * the property be named cart.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel

data class SetShippingMethodsOnCartResponseModel(
    @SerializedName("setShippingMethodsOnCart")
    val cart: SimpleCartResponseModel
)
