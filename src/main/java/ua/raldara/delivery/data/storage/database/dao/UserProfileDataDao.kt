/*
 * Keeps user profile rows in user_profile, where callers can read one, insert or update, or wipe
 * the table.
 */
package ua.raldara.delivery.data.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ua.raldara.delivery.core.base.db.BaseDao
import ua.raldara.delivery.data.storage.database.tables.UserProfileDataEntity

@Dao
abstract class UserProfileDataDao : BaseDao<UserProfileDataEntity>() {

    /**
     * Returns the first row Room reads, or null when the table is empty.
     */
    @Query("SELECT * FROM user_profile")
    abstract fun getUserProfileData(): UserProfileDataEntity?


    @Query("DELETE FROM user_profile")
    abstract fun clearTable()

    /**
     * REPLACE only hits an existing row when internalId is set; a null id inserts a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addBaseUserData(userData: UserProfileDataEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateUserProfileData(userData: UserProfileDataEntity)


}
