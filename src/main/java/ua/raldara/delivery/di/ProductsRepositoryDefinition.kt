/*
 * Koin definition for ProductsRepository that fetches both constructor arguments from the scope,
 * each typed by the constructor parameter it fills.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.ProductsRepository

class ProductsRepositoryDefinition : Function2<Scope, ParametersHolder, ProductsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductsRepository {
        return ProductsRepository(scope.get(), scope.get())
    }
}
