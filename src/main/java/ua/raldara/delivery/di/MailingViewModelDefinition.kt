/*
 * Builds a MailingViewModel for Koin from dispatchers and the customer repository, both taken from
 * the scope on each call.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.presentation.ui.main.other.settings.mailings.MailingViewModel

class MailingViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The order of the two lookups must match the constructor; if either type is unregistered,
        // scope.get throws and no view model is made.
        return MailingViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<CustomerRepository>()
        )
    }
}
