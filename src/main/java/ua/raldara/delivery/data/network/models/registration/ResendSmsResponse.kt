/*
 * Gson model that reads the resend result from the resendLoginSms field.
 */
package ua.raldara.delivery.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class ResendSmsResponse(
    @SerializedName("resendLoginSms")
    val resendSmsResponseModel: ResendSmsResponseModel,
)
