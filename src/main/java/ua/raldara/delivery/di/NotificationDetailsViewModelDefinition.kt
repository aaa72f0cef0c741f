/*
 * Supplies Koin with a NotificationDetailsViewModel built from two scope-resolved dependencies.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.notifications.NotificationDetailsViewModel

/**
 * The ParametersHolder argument goes unused, so call-site parameters have no effect.
 */
val NotificationDetailsViewModelDefinition: (Scope, ParametersHolder) -> ViewModel = {scope, _ ->
    NotificationDetailsViewModel(
        scope.get(),
        scope.get()
    )
}
