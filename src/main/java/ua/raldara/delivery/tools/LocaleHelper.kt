/*
 * Holds the supported language codes and a process-wide current locale in a companion object. The
 * static changeLanguage sets the JVM default locale and updates the resources configuration, then
 * returns the locale it applied. The private instance wrapper stores that result in defaultLocal,
 * and `default` exposes it.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.content.res.Configuration
import ua.raldara.delivery.data.storage.AppPreferences
import java.util.Locale

class LocaleHelper(private val appPreferences: AppPreferences) {

    companion object {
        const val LANG_ENG = "en"
        const val LANG_RU = "ru"
        const val LANG_UKR = "uk"
        val defaultLang = LANG_ENG
        val localsList = listOf(
            LANG_ENG,
            LANG_RU,
            LANG_UKR,
        )

        /**
         * Starts as the JVM default at class load and changes only through the instance
         * changeLanguage.
         */
        private var defaultLocal: Locale = Locale.getDefault()

        val default: Locale
            get() = defaultLocal

        // The requested language is not used; English is always applied
        fun changeLanguage(context: Context, language: String): Locale {
            val res = context.resources
            val config = res.configuration

            val newLocale = Locale(LANG_ENG)
            Locale.setDefault(newLocale)
            config.setLocale(newLocale)

            // Pushes the changed configuration into the Resources object so later lookups use the
            // new locale.
            res.updateConfiguration(config, res.displayMetrics)
            return newLocale
        }
    }

    private fun changeLanguage(context: Context, lang: String) {
        // Writes to shared companion state, so the change is visible through `default` to every
        // caller.
        defaultLocal = Companion.changeLanguage(context, lang)
    }

    private fun setSystemLocaleLegacy(config: Configuration, target: Locale) {
        @Suppress("DEPRECATION")
        config.locale = target
    }

    private fun setSystemLocale(config: Configuration, target: Locale) {
        config.setLocale(target)
    }
}
