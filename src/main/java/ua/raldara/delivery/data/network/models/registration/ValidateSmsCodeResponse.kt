/*
 * Wraps the code-check reply, which Gson reads from the JSON field named validatePhoneLogin.
 */
package ua.raldara.delivery.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class ValidateSmsCodeResponse(
    @SerializedName("validatePhoneLogin")
    val validateSmsCodeResponseModel: ValidateSmsCodeResponseModel
)
