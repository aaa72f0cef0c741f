/*
 * Token and secret pair returned for a customer; either may be null.
 */
package ua.raldara.delivery.data.network.models.registration

data class CustomerTokenResponseModel(
    val token: String?,
    val secret: String?
)
