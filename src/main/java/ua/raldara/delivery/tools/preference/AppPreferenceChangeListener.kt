/*
 * Passes shared-preference changes on to a callback, but only for the key given at construction,
 * and hands that key to the callback.
 */
package ua.raldara.delivery.tools.preference

import android.content.SharedPreferences

import ua.raldara.delivery.data.storage.AppPreferences

open class AppPreferenceChangeListener(
    private val pref: AppPreferences,
    private val key: String,
    val callback: (String) -> Unit,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == this.key) callback(key)
    }
}
