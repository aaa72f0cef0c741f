/*
 * Koin definition that creates UserAuthorizationViewModel, the widest here, resolving eight
 * constructor arguments from the scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationViewModel

/**
 * A constructor parameter added or removed must be mirrored here, since each get() fills one
 * position.
 */
val UserAuthorizationViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> = {
    scope, _ ->
    UserAuthorizationViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
