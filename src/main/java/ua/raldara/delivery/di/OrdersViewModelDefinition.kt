/*
 * Builds an OrdersViewModel for Koin from dispatchers, preferences, the orders and cart
 * repositories, and the location permission checker and provider, all looked up from the scope.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.OrdersRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.ui.main.delivery.OrdersViewModel
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider

class OrdersViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The permission checker comes before the location provider here, unlike
        // HomeViewModelDefinition, so each argument list must follow its own constructor. Any
        // failed lookup throws before construction.
        return OrdersViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<AppPreferences>(),
            scope.get<OrdersRepository>(),
            scope.get<CartRepository>(),
            scope.get<LocationPermissionChecker>(),
            scope.get<LocationProvider>()
        )
    }
}
