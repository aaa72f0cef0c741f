/*
 * Keeps one user profile as a user_profile row in which every field is optional.
 */
package ua.raldara.delivery.data.storage.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_profile")
class UserProfileDataEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val internalId: Int? = null,

    @ColumnInfo(name = "user_phone")
    var userPhone: String? = null,

    @ColumnInfo(name = "user_email")
    var userEmail: String? = null,

    @ColumnInfo(name = "first_name")
    var firstName: String? = null,

    @ColumnInfo(name = "last_name")
    var lastName: String? = null,

    @ColumnInfo(name = "birth_date")
    var birthDate: String? = null,

    @ColumnInfo(name = "is_subscribe")
    var isSubscribe: Boolean? = null
)
