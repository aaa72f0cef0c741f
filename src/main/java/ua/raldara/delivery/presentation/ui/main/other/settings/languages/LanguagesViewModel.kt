/*
 * Loads the locales the app offers and the one in use when the view model is created, and applies
 * a new choice. getLocales runs in init and fills both fields of LanguageState. onLocaleSelected
 * records the choice in state, passes its language code to setLocale and saves its store code in
 * preferences.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings.languages

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.tools.getDefaultLocale
import ua.raldara.delivery.tools.getLocaleListFromXml
import ua.raldara.delivery.tools.getLocales
import ua.raldara.delivery.tools.setLocale
import ua.raldara.delivery.tools.toStoreCode

class LanguagesViewModel(
    private val appContext: Context,
    private val appPreferences: AppPreferences,
    dispatchers: CustomDispatchers
) : StateViewModel<LanguageState>(dispatchers) {

    override val initialState = LanguageState()

    init {
        getLocales()
    }

    override fun handleStateError(failure: Failure) {
        handleFailure(failure)
    }

    fun onLocaleSelected(locale: Locale) {
        updateState { copy(selectedLocale = locale) }
        setLocale(locale.language)
        appPreferences.storeCode = locale.toStoreCode()
    }

    /**
     * sortedBy on a Boolean key puts false before true and is a stable sort, which is how the
     * ordering in the note below holds.
     */
    private fun getLocales() {
        // uk-UA goes first, the rest keep their order
        val locales = appContext.getLocaleListFromXml().getLocales()
            .sortedBy { it.toLanguageTag() != "uk-UA" }
        val selectedLocale = getSelectedLocale()
        updateState {
            copy(selectedLocale = selectedLocale, availableLocales = locales)
        }
    }

    private fun getSelectedLocale(): Locale {
        val localeListCompat = AppCompatDelegate.getApplicationLocales()
        // Uses the first per-app locale set through AppCompatDelegate; when none is set, it falls
        // back to getDefaultLocale.
        return if (!localeListCompat.isEmpty) {
            localeListCompat.getLocales().first()
        } else getDefaultLocale()
    }
}
