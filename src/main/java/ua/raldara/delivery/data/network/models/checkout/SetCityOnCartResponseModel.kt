/*
 * Holds the cart Gson reads from setCityOnCart, in the SimpleCartResponseModel shape that several
 * cart-setter responses here share.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel

data class SetCityOnCartResponseModel(
    @SerializedName("setCityOnCart")
    val cart: SimpleCartResponseModel
)
