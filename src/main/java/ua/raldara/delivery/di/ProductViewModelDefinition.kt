/*
 * Constructs ProductViewModel for Koin, resolving all six constructor dependencies from the scope
 * by their parameter types.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.presentation.ui.product.ProductViewModel

/**
 * Any injection parameters are discarded.
 */
val ProductViewModelDefinition: Function2<Scope, ParametersHolder, ViewModel> = {
    scope, _ ->
    ProductViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
