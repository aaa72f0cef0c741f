/*
 * Request data that carries only a user's email address as a string.
 */
package ua.raldara.delivery.data.network.models.registration.user_data

data class UserEmailRequestModel(val email: String)
