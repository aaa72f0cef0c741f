/*
 * A network error with a non-null message and an ItemErrorCode read from the code key.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class ErrorNetworkModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: ItemErrorCode
)
