/*
 * Unwraps the removeCouponFromCart key into the simple cart response model from the cart package.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel

data class RemoveCouponFromCartResponseModel(
    @SerializedName("removeCouponFromCart")
    val cart: SimpleCartResponseModel,
)
