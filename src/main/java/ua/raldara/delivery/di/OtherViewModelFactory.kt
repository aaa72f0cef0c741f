/*
 * Creates an OtherViewModel from the dispatchers, AppPreferences and CustomerRepository held in
 * the Koin Scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.ui.main.other.OtherViewModel

/**
 * The AppPreferences instance goes into the parameter named appStorage; the lookup is by type, so
 * the name does not matter to Koin. The result is exposed only as ViewModel.
 */
val OtherViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    OtherViewModel(
        dispatchers = parametersDefinition.get<CustomDispatchers>(),
        appStorage = parametersDefinition.get<AppPreferences>(),
        customerRepository = parametersDefinition.get<CustomerRepository>(),
    )
}
