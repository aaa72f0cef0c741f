/*
 * Koin definition that creates a BlogsRepository, filling its two constructor arguments by type
 * lookup in the supplied scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.BlogsRepository

class BlogsRepositoryDefinition : Function2<Scope, ParametersHolder, BlogsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BlogsRepository {
        return BlogsRepository(scope.get(), scope.get())
    }

}
