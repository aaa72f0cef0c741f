/*
 * Creates GeolocationViewModel for Koin injection, pulling three dependencies from the scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.select_region.GeolocationViewModel

/**
 * Each get() infers its type from the matching constructor parameter.
 */
val GeolocationViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> = {
    scope, _ ->
    GeolocationViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
