/*
 * Holds the cart Gson reads from the setDeliveryZoneCodeOnCart field, in the same cart shape as
 * the city and payment responses.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel

data class SetDeliveryZoneCodeOnCartResponseModel(
    @SerializedName("setDeliveryZoneCodeOnCart")
    val cart: SimpleCartResponseModel
)
