/*
 * Wraps the getPaymentInformationAfterPlaceOrder result, mapping that JSON key onto one order
 * information model.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

class GetPaymentInformationAfterPlaceOrderResponseModel(
    @SerializedName("getPaymentInformationAfterPlaceOrder")
    val order: OrderInformationNetworkModel
)
