/*
 * Defines the Room database for the cart, the user profile and the store settings, with one DAO
 * per table; Room generates the class and each DAO property.
 */
package ua.raldara.delivery.data.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.raldara.delivery.data.storage.database.dao.ProductDao
import ua.raldara.delivery.data.storage.database.dao.StoreConfigDao
import ua.raldara.delivery.data.storage.database.dao.UserProfileDataDao
import ua.raldara.delivery.data.storage.database.tables.ProductEntity
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity
import ua.raldara.delivery.data.storage.database.tables.UserProfileDataEntity

/**
 * Any change to these three entities needs a higher version and a migration.
 */
@Database(
    entities = [ProductEntity::class, UserProfileDataEntity::class, StoreConfigEntity::class],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract val productDao: ProductDao
    abstract val userProfileDataDao: UserProfileDataDao
    abstract val storeConfigDao: StoreConfigDao
}
