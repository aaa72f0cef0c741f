/*
 * Carries the result of a phone submission to the screen: the companion converter copies the hash,
 * message, success flag, resend permission and resend timeout one for one, with no defaults or
 * checks.
 */
package ua.raldara.delivery.presentation.model.auth

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.registration.SendPhoneResponseModel

data class PhoneCheckResultModel(
    val hash: String?,
    val message: String?,
    val success: Boolean,
    val canShowResend: Boolean,
    val resendTimeout: Long?,

    ) {
    companion object : NetworkConverter<SendPhoneResponseModel, PhoneCheckResultModel> {
        /**
         * A null hash or timeout passes through as null.
         */
        override fun convertFromNetworkResponse(response: SendPhoneResponseModel): PhoneCheckResultModel =
            PhoneCheckResultModel(
                hash = response.hash,
                message = response.message,
                success = response.success,
                canShowResend = response.canShowResend,
                resendTimeout = response.resendTimeout
            )
    }
}
