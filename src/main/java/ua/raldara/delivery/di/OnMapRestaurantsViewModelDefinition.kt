/*
 * Builds an OnMapRestaurantsViewModel for Koin, resolving dispatchers and the restaurants,
 * location and store repositories from the scope, and returns a fresh instance each time.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.presentation.ui.main.other.restaurants.OnMapRestaurantsViewModel

class OnMapRestaurantsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The repositories are passed in the order restaurants, location, store, which must match
        // the constructor; a missing definition makes scope.get throw first.
        return OnMapRestaurantsViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<RestaurantsRepository>(),
            scope.get<LocationRepository>(),
            scope.get<StoreRepository>()
        )
    }
}
