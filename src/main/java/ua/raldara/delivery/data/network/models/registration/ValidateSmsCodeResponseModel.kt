/*
 * Gson maps the code-check reply onto this class, renaming the snake_case keys is_new and
 * customer_token to camelCase.
 */
package ua.raldara.delivery.data.network.models.registration

import com.google.gson.annotations.SerializedName

/**
 * Only customerToken is nullable here, unlike SendPhoneResponseModel, where hash and message may
 * be null.
 */
data class ValidateSmsCodeResponseModel(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("canShowResend")
    val canShowResend: Boolean,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("customer_token")
    val customerToken: CustomerTokenResponseModel?
)
