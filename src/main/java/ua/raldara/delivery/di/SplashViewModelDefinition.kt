/*
 * Builds SplashViewModel for Koin from two dependencies fetched from the scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.splash.SplashViewModel

/**
 * Each invocation constructs a new instance.
 */
val SplashViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> = {
    scope, _ ->
    SplashViewModel(
        scope.get(),
        scope.get()
    )
}
