/*
 * Request data with the first and last name of a new customer.
 */
package ua.raldara.delivery.data.network.models.registration

data class CustomerProfileRequestModel(
    val firstName: String,
    val lastName: String
)
