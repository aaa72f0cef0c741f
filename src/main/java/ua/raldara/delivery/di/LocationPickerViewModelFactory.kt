/*
 * Creates the first location picker view model from nine dependencies resolved from the scope,
 * including two estimated-delivery-time use cases alongside the geocode, zone and store
 * repositories. Unlike the second picker's factory, it takes no restaurants repository or customer
 * address use case.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.GeocodeRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeByCodeUseCase
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeUseCase
import ua.raldara.delivery.presentation.ui.main.locationPicker.LocationPickerViewModel
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider

class LocationPickerViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

	/**
	 * Each get resolves from the scope, so whether a dependency is shared or newly created depends
	 * on how it is declared in the module, not here.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
		val dispatchers = scope.get<CustomDispatchers>()
		val prefs = scope.get<AppPreferences>()
		val checker = scope.get<LocationPermissionChecker>()
		val locationProvider = scope.get<LocationProvider>()
		val geocodeRepository = scope.get<GeocodeRepository>()
		val zonesRepository = scope.get<DeliveryZonesRepository>()
		val estimatedDeliveryZoneTimeUseCase = scope.get<EstimatedDeliveryZoneTimeUseCase>()
		val estimatedDeliveryZoneTimeByCodeUseCase = scope.get<EstimatedDeliveryZoneTimeByCodeUseCase>()
		val storeRepository = scope.get<StoreRepository>()

		// Argument order must match the LocationPickerViewModel constructor; parameters passed by
		// the caller are ignored.
		return LocationPickerViewModel(
			dispatchers,
			prefs,
			checker,
			locationProvider,
			geocodeRepository,
			zonesRepository,
			estimatedDeliveryZoneTimeUseCase,
			estimatedDeliveryZoneTimeByCodeUseCase,
			storeRepository
		)
	}
}
