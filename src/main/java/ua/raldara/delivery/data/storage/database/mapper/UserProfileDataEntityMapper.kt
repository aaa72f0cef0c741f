/*
 * Converts between the stored profile row and the ProfileModel used by the presentation layer, in
 * both directions.
 */
package ua.raldara.delivery.data.storage.database.mapper

import ua.raldara.delivery.data.storage.database.tables.UserProfileDataEntity
import ua.raldara.delivery.presentation.model.auth.ProfileModel

fun UserProfileDataEntity.toProfileModel(): ProfileModel {

    // Null columns become empty strings and false; the fourth and seventh arguments are passed by
    // position as 0 and null.
    return ProfileModel(
        dateOfBirth = this.birthDate ?: "",
        email = this.userEmail ?: "",
        firstName = this.firstName ?: "",
        0,
        lastName = this.lastName ?: "",
        phone = this.userPhone ?: "",
        null,
        isSubscribeToMailing = this.isSubscribe ?: false
    )
}

fun ProfileModel.toUserProfileDataEntity(): UserProfileDataEntity {
    // internalId stays null, so inserting the result adds a new row.
    return UserProfileDataEntity(
        userPhone = this.phone,
        userEmail = this.email,
        firstName = this.firstName,
        lastName = this.lastName,
        birthDate = this.dateOfBirth,
        isSubscribe = this.isSubscribeToMailing
    )
}
