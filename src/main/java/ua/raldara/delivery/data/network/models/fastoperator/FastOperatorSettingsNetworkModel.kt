/*
 * Pairs optional delivery settings with a required cart, as Gson reads them from the
 * delivery_settings and cart keys.
 */
package ua.raldara.delivery.data.network.models.fastoperator

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.cart.CartNetworkModel

data class FastOperatorSettingsNetworkModel(
    @SerializedName("delivery_settings")
    val deliverySettings: DeliverySettingsNetworkModel?,

    @SerializedName("cart")
    val cart: CartNetworkModel
)
