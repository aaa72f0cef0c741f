/*
 * Koin module that registers the database and its three DAOs as singletons, so every injection
 * site shares one instance of each.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module

import ua.raldara.delivery.data.storage.database.AppDatabase
import ua.raldara.delivery.data.storage.database.dao.ProductDao
import ua.raldara.delivery.data.storage.database.dao.StoreConfigDao
import ua.raldara.delivery.data.storage.database.dao.UserProfileDataDao

internal val databaseModule = module {
    // Koin creates these singletons lazily, on the first request for each type, not when the
    // module loads.
    single<AppDatabase> { appDatabase() }
    single<StoreConfigDao> { storeConfigDao() }
    single<UserProfileDataDao> { userProfileDataDao() }
    single<ProductDao> { productDao() }
}
