/*
 * Builds a GeocodeRepository from two dependencies looked up in the Koin scope; caller-supplied
 * parameters play no part in construction.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.GeocodeRepository

class GeocodeRepositoryDefinition : Function2<Scope, ParametersHolder, GeocodeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeocodeRepository {
        return GeocodeRepository(scope.get(), scope.get())
    }

}
