/*
 * Builds a ProfileViewModel for Koin from dispatchers, the customer repository and the logout use
 * case, each resolved from the scope per call.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.interactors.LogoutUseCase
import ua.raldara.delivery.presentation.ui.main.other.profile.ProfileViewModel

class ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The use case is looked up like the repositories, so it must be registered in the same
        // scope, or scope.get throws here.
        return ProfileViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<CustomerRepository>(),
            scope.get<LogoutUseCase>()
        )
    }
}
