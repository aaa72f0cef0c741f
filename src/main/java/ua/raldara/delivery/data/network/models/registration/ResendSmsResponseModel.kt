/*
 * Holds a text message and two Boolean flags returned after an SMS resend.
 */
package ua.raldara.delivery.data.network.models.registration

data class ResendSmsResponseModel(
    val message: String,
    val success: Boolean,
    val canShowResend: Boolean,
)
