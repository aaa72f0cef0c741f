/*
 * Holds the cart Gson reads from the setPaymentMethodOnCart response field, as a
 * SimpleCartResponseModel.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel

data class SetPaymentMethodOnCartResponseModel(
    @SerializedName("setPaymentMethodOnCart")
    val cart: SimpleCartResponseModel
)
