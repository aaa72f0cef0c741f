/*
 * Stores enums as their ordinal and writes -1 for null; reading turns a missing or negative value
 * into the supplied default.
 */
@file:JvmName("PreferenceDelegatesKt")

package ua.raldara.delivery.tools.preference

import android.content.SharedPreferences

import androidx.core.content.edit

fun <T : Enum<T>> SharedPreferences.putEnum(key: String, value: T?) {
    edit {
        putInt(key, value?.ordinal ?: -1)
    }
}

inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String, default: T): T =
    getInt(key, -1).takeIf { it >= 0 }?.let { enumValues<T>()[it] } ?: default
