/*
 * Builds a DeliveryZonesViewModel for Koin from dispatchers, app preferences and the delivery
 * zones and store repositories, all resolved from the scope passed in.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.ui.main.other.deliveryZones.DeliveryZonesViewModel

class DeliveryZonesViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Lookups run in argument order, so a missing definition makes scope.get throw before
        // anything is constructed; the result is typed only as ViewModel.
        return DeliveryZonesViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<AppPreferences>(),
            scope.get<DeliveryZonesRepository>(),
            scope.get<StoreRepository>()
        )
    }
}
