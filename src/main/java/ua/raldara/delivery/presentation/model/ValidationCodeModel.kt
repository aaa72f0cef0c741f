/*
 * Flattens an SMS-code validation reply into one model by unwrapping the nested response object
 * and converting its customer token.
 */
package ua.raldara.delivery.presentation.model

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeResponse
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeResponseModel

data class ValidationCodeModel(
    val success: Boolean,
    val isNew: Boolean,
    val canShowResend: Boolean,
    val message: String?,
    val hash: String?,
    val customerToken: CustomerTokenModel?
) {

    companion object : NetworkConverter<ValidateSmsCodeResponse, ValidationCodeModel> {
        override fun convertFromNetworkResponse(response: ValidateSmsCodeResponse): ValidationCodeModel {
            // Every field comes from this nested model, not from the outer response.
            val model: ValidateSmsCodeResponseModel = response.validateSmsCodeResponseModel
            // The customer token goes through CustomerTokenModel's converter, so an absent token
            // becomes null instead of failing the whole conversion.
            return ValidationCodeModel(
                model.success,
                model.isNew,
                model.canShowResend,
                model.message,
                model.hash,
                CustomerTokenModel.convertFromNetworkResponse(model.customerToken)
            )
        }
    }
}
