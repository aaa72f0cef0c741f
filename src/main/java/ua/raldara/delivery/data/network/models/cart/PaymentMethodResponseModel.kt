/*
 * Holds one payment method's code, title and tooltip; each may be null when absent.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponseModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("tooltip")
    val tooltip: String?,
)
