/*
 * Koin definition producing OrderSuccessViewModel with two dependencies taken from the scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.main.delivery.OrderSuccessViewModel

/**
 * Arguments are passed positionally in constructor order.
 */
val OrderSuccessViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> = {
    scope, _ ->
    OrderSuccessViewModel(
        scope.get(),
        scope.get()
    )
}
