/*
 * Each access builds a new delegates wrapper around this preferences instance.
 */
@file:JvmName("SharedPreferencesDelegatesKt")

package ua.raldara.delivery.tools.preference

import android.content.SharedPreferences

val SharedPreferences.delegates: SharedPreferencesDelegates
    get() = SharedPreferencesDelegates(this)
