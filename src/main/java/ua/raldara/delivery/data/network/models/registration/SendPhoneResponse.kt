/*
 * Wraps the phone-login reply, which Gson reads from the JSON field named initPhoneLogin.
 */
package ua.raldara.delivery.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class SendPhoneResponse(
    @SerializedName("initPhoneLogin")
    val phoneResponseModel: SendPhoneResponseModel,
)
