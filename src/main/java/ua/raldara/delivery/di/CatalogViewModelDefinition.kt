/*
 * Koin factory that builds CatalogViewModel, filling each of its five constructor arguments by
 * type from the given scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.main.catalog.CatalogViewModel

/**
 * Injection parameters are not read.
 */
val CatalogViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> = {
    scope, _ ->
    CatalogViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
