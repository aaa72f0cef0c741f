/*
 * Builds a BonusesInfoViewModel for Koin by resolving its dispatchers and customer repository from
 * the given scope, so each call yields a new instance.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.presentation.ui.main.other.bonuses.BonusesInfoViewModel

class BonusesInfoViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Arguments are positional and must follow the constructor's order, and scope.get throws
        // if either type has no definition.
        return BonusesInfoViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<CustomerRepository>()
        )
    }
}
