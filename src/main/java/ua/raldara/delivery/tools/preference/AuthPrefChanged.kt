/*
 * Watches the token key and reports the recomputed authentication state, not the key.
 */
package ua.raldara.delivery.tools.preference

import ua.raldara.delivery.data.storage.AppPreferences

class AuthPrefChanged(
    private val pref: AppPreferences,
    callback: (Boolean) -> Unit
) : AppPreferenceChangeListener(pref, "token", { callback(pref.isAuthenticated()) })
