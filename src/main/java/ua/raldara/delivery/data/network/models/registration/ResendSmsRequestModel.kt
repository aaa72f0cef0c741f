/*
 * Request data that carries only the hash used to resend an SMS.
 */
package ua.raldara.delivery.data.network.models.registration

data class ResendSmsRequestModel(val hash: String)
