/*
 * Builds app dependencies from an Android Context: preferences, a network handler, the Room
 * database and coroutine dispatchers.
 */
package ua.raldara.delivery.di

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.DefaultDispatchers
import ua.raldara.delivery.data.storage.database.AppDatabase

fun provideSharedPreferences(context: Context): SharedPreferences {
    // Every call opens the same private "app_preferences" file, so all callers share one store.
    return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}

/**
 * Creates a new NetworkHandler on every call.
 */
fun provideNetworkHandle(context: Context): NetworkHandler {
    return NetworkHandler(context)
}


/**
 * Each call builds a new database object; if the schema version changes with no migration, Room
 * drops and recreates the tables, losing stored rows.
 */
fun provideDatabaseInstance(context: Context): AppDatabase {
    return Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "app_database.db",
    ).fallbackToDestructiveMigration().build()
}

fun provideDispatchers(): CustomDispatchers = DefaultDispatchers
