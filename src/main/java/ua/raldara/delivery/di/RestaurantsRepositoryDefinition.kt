/*
 * Produces a RestaurantsRepository for Koin by resolving its three constructor arguments from the
 * scope; parameters passed at injection time are ignored.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.RestaurantsRepository

class RestaurantsRepositoryDefinition :
    Function2<Scope, ParametersHolder, RestaurantsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RestaurantsRepository {
        return RestaurantsRepository(scope.get(), scope.get(), scope.get())
    }
}
