/*
 * Carries a single phone string as the body of the phone-sending request.
 */
package ua.raldara.delivery.data.network.models.registration

data class SendPhoneRequestModel(
    val phone: String
)
