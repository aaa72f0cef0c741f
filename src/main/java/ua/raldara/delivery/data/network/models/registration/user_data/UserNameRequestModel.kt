/*
 * Request body carrying a user's first and last name.
 */
package ua.raldara.delivery.data.network.models.registration.user_data

data class UserNameRequestModel(
    val firstname: String,
    val lastname: String
)
