/*
 * Creates an OrdersRepository from two dependencies resolved through the Koin scope; the
 * parameters argument is accepted but never read.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.OrdersRepository

class OrdersRepositoryDefinition : Function2<Scope, ParametersHolder, OrdersRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrdersRepository {
        return OrdersRepository(scope.get(), scope.get())
    }
}
