/*
 * Builds a GetDefaultCityUseCase from four dependencies taken from the Koin scope: stored app
 * preferences plus the location, address and checkout repositories.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.AddressRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.GetDefaultCityUseCase

class GetDefaultCityUseCaseFactory : Function2<Scope, ParametersHolder, GetDefaultCityUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDefaultCityUseCase {
        // Arguments are positional and follow the constructor order: preferences first, then the
        // location, address and checkout repositories.
        return GetDefaultCityUseCase(
            scope.get<AppPreferences>(),
            scope.get<LocationRepository>(),
            scope.get<AddressRepository>(),
            scope.get<CheckoutRepository>()
        )
    }
}
