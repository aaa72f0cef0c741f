/*
 * Gson maps the delivery_cost, delivery_time and total_for_free_shipping JSON keys onto this
 * holder; both money amounts may be null, while the time is a plain Int.
 */
package ua.raldara.delivery.data.network.models.fastoperator

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

data class DeliverySettingsNetworkModel(
    @SerializedName("delivery_cost")
    val cost: MoneyResponseModel?,

    @SerializedName("delivery_time")
    val deliveryTime: Int,

    @SerializedName("total_for_free_shipping")
    val totalForFreeShipping: MoneyResponseModel?
)
