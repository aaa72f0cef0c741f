/*
 * Creates a LocationRepository for Koin, getting both constructor arguments from the scope by
 * their inferred types, not from parameters.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.LocationRepository

class LocationRepositoryDefinition : Function2<Scope, ParametersHolder, LocationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationRepository {
        return LocationRepository(scope.get(), scope.get())
    }
}
