/*
 * Gson maps the phone-login reply onto this class, one JSON key to each property.
 */
package ua.raldara.delivery.data.network.models.registration

import com.google.gson.annotations.SerializedName

/**
 * Only hash, message and resendTimeout are nullable, so callers must handle them being absent;
 * resendTimeout is a Long.
 */
data class SendPhoneResponseModel(
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("canShowResend")
    val canShowResend: Boolean,
    @SerializedName("resendTimeout")
    val resendTimeout: Long?,
)
