/*
 * Builds NotificationsViewModel from three dependencies looked up in the Koin scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.notifications.NotificationsViewModel

/**
 * Resolution fails if any required type has no definition in the scope.
 */
val NotificationsViewModelDefinition: (Scope, ParametersHolder) -> ViewModel = {scope, _ ->
    NotificationsViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
