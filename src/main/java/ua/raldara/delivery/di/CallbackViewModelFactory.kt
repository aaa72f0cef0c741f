/*
 * Supplies Koin with a builder that creates a CallbackViewModel from the dispatchers and the store
 * repository found in the given Scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.presentation.ui.main.other.callback.CallbackViewModel

/**
 * The declared result is ViewModel, so the concrete type is hidden from whoever calls this lambda.
 */
val CallbackViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    CallbackViewModel(
        dispatchers = parametersDefinition.get<CustomDispatchers>(),
        storeRepository = parametersDefinition.get<StoreRepository>(),
    )
}
