/*
 * Treats the user as authenticated whenever a non-empty token is stored.
 */
@file:JvmName("AppPreferencesExtensionsKt")

package ua.raldara.delivery.tools.preference

import ua.raldara.delivery.data.storage.AppPreferences

fun AppPreferences.isAuthenticated() = !token.isNullOrEmpty()
