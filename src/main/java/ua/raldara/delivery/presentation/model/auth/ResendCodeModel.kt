/*
 * Turns a resend-SMS network response into a UI model by copying the message, success flag and
 * resend-visibility flag from the nested resendSmsResponseModel object rather than from the
 * top-level response.
 */
package ua.raldara.delivery.presentation.model.auth

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.registration.ResendSmsResponse

/**
 * Built with no arguments, the model reports success and allows resend.
 */
data class ResendCodeModel(
    val message: String = "",
    val success: Boolean = true,
    val canShowResend: Boolean = true,
) {
    companion object : NetworkConverter<ResendSmsResponse, ResendCodeModel> {
        override fun convertFromNetworkResponse(response: ResendSmsResponse): ResendCodeModel {
            val resendSmsResponseModel = response.resendSmsResponseModel
            return ResendCodeModel(
                message = resendSmsResponseModel.message,
                success = resendSmsResponseModel.success,
                canShowResend = resendSmsResponseModel.canShowResend,
            )
        }
    }
}
