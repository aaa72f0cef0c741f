/*
 * Pairs the hash string with the otp_code string that is sent for checking.
 */
package ua.raldara.delivery.data.network.models.registration

data class ValidateSmsCodeRequestModel(
    val hash: String,
    val otp_code: String
)
