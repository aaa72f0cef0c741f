/*
 * Builds an AboutUsViewModel for Koin, resolving its four constructor arguments from the scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.main.other.aboutUs.AboutUsViewModel

/**
 * Parameters passed at injection are ignored.
 */
val AboutUsViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> = {
    scope, _ ->
    AboutUsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
