/*
 * Builds a CheckoutRepository from three dependencies that the Koin scope it receives resolves by
 * type, leaving the parameters holder unread.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.CheckoutRepository

class CheckoutRepositoryDefinition : Function2<Scope, ParametersHolder, CheckoutRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutRepository {
        return CheckoutRepository(scope.get(), scope.get(), scope.get())
    }
}
