/*
 * Builds a CartRepository for Koin from four scope lookups, each typed by the constructor
 * parameter it fills; the parameters holder goes unused.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.CartRepository

class CartRepositoryDefinition : Function2<Scope, ParametersHolder, CartRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartRepository {
        return CartRepository(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
