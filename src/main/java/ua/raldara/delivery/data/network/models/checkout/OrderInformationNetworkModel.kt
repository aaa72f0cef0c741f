/*
 * Payment details returned once an order is placed: type, data with its signature, and payment,
 * back, failure and success URLs, all nullable.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class OrderInformationNetworkModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("data")
    val data: String?,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("payment_url")
    val paymentUrl: String?,
    @SerializedName("back_url")
    val backUrl: String?,
    @SerializedName("failure_url")
    val failureUrl: String?,
    @SerializedName("success_url")
    val successUrl: String?,
)
