/*
 * Holds the language screen's state: the chosen locale and the locales on offer.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings.languages

import java.util.Locale

data class LanguageState(
    val selectedLocale: Locale? = null,
    val availableLocales: List<Locale> = emptyList()
)
