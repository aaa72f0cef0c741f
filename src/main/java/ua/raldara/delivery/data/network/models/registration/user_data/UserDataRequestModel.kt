/*
 * Request body carrying a user's date of birth and numeric gender.
 */
package ua.raldara.delivery.data.network.models.registration.user_data

data class UserDataRequestModel(
        val date_of_birth: String,
        val gender: Int
)
