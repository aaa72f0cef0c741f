/*
 * Wraps the rejectVelvetecPaymentAndRestoreQuote result, a reject-cart model carrying the cart
 * identifier.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

class RejectVelvetecPaymentAndRestoreQuoteResponseModel(
    @SerializedName("rejectVelvetecPaymentAndRestoreQuote")
    val response: RejectCartNetworkModel,
)
