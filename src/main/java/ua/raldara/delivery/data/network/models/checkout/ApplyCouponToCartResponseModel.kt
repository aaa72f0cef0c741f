/*
 * Gson reads the cart returned under the applyCouponToCart key into a SimpleCartResponseModel.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel

data class ApplyCouponToCartResponseModel(
        @SerializedName("applyCouponToCart")
        val cart: SimpleCartResponseModel
)
