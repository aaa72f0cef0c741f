/*
 * Builds a BannersRepository for Koin, resolving both of its constructor arguments from the given
 * scope and ignoring any passed parameters.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.BannersRepository

class BannersRepositoryDefinition : Function2<Scope, ParametersHolder, BannersRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BannersRepository {
        return BannersRepository(scope.get(), scope.get())
    }

}
