/*
 * Creates a LanguagesViewModel from three values held in the Koin Scope: a Context, the app
 * preferences and the dispatchers.
 */
package ua.raldara.delivery.di

import android.content.Context
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.ui.main.other.settings.languages.LanguagesViewModel

/**
 * Context is looked up by type alone, so the view model gets whichever Context definition the
 * Scope holds. The result is exposed only as ViewModel.
 */
val LanguagesViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    LanguagesViewModel(
        appContext = parametersDefinition.get<Context>(),
        appPreferences = parametersDefinition.get<AppPreferences>(),
        dispatchers = parametersDefinition.get<CustomDispatchers>(),
    )
}
