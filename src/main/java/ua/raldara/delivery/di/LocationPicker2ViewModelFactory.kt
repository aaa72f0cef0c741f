/*
 * Creates the view model for the second location picker screen. It pulls dispatchers, preferences,
 * the store, restaurant, delivery zone and geocode repositories, a customer address use case, and
 * a location provider and permission checker from the Koin scope. Each invocation constructs a
 * fresh instance, and params is never read.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.GeocodeRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase
import ua.raldara.delivery.presentation.ui.main.locationPicker2.LocationPicker2ViewModel
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider

class LocationPicker2ViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

	/**
	 * Resolution happens eagerly on each call, so a missing binding for any of the nine types
	 * fails here rather than when the view model first uses it.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		val dispatchers = scope.get<CustomDispatchers>()
		val prefs = scope.get<AppPreferences>()
		val storeRepository = scope.get<StoreRepository>()
		val restaurantsRepository = scope.get<RestaurantsRepository>()
		val zonesRepository = scope.get<DeliveryZonesRepository>()
		val geocodeRepository = scope.get<GeocodeRepository>()
		val customersAddressUseCase = scope.get<GetCustomerAddressesUseCase>()
		val locationProvider = scope.get<LocationProvider>()
		val checker = scope.get<LocationPermissionChecker>()

		return LocationPicker2ViewModel(
			dispatchers,
			prefs,
			storeRepository,
			restaurantsRepository,
			zonesRepository,
			geocodeRepository,
			customersAddressUseCase,
			locationProvider,
			checker
		)
	}
}
