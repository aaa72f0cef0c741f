/*
 * Builds a HomeViewModel for Koin from seventeen collaborators: dispatchers, preferences, location
 * tools, network repositories and three cart or customer use cases. No other definition here needs
 * this many. Every dependency is resolved from the scope each time invoke runs, and each call
 * yields a new view model.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.BannersRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.GeocodeRepository
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.network.repository.MainCategoriesRepository
import ua.raldara.delivery.data.network.repository.NotificationsRepository
import ua.raldara.delivery.data.network.repository.RegistrationRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase
import ua.raldara.delivery.interactors.UpdateCustomerDataUseCase
import ua.raldara.delivery.presentation.ui.main.home.HomeViewModel
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider

/**
 * Implements Function2 of Scope and ParametersHolder to ViewModel, the shape Koin uses for a
 * definition lambda, so an instance can stand in for one.
 */
class HomeViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each scope.get resolves one type, and whichever lookup fails first throws and aborts the
     * call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The arguments are positional, so adding, removing or reordering a HomeViewModel
        // constructor parameter means editing this list to match, item for item.
        return HomeViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<AppPreferences>(),
            scope.get<LocationRepository>(),
            scope.get<GeocodeRepository>(),
            scope.get<StoreRepository>(),
            scope.get<LocationProvider>(),
            scope.get<LocationPermissionChecker>(),
            scope.get<BannersRepository>(),
            scope.get<MainCategoriesRepository>(),
            scope.get<RegistrationRepository>(),
            scope.get<NotificationsRepository>(),
            scope.get<UpdateCustomerDataUseCase>(),
            scope.get<SetDeliveryAddressOnCartUseCase>(),
            scope.get<SetSelfGetAddressOnCartUseCase>(),
            scope.get<CustomerRepository>(),
            scope.get<CheckoutRepository>(),
            scope.get<RestaurantsRepository>()
        )
    }
}
