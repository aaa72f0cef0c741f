/*
 * Wraps the order Gson reads from the saveCheckoutInformationAndPlaceOrder response field.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class SaveCheckoutInformationAndPlaceOrderResponseModel(
    @SerializedName("saveCheckoutInformationAndPlaceOrder")
    val order: OrderNetworkModel
)
