/*
 * Koin definition for CustomerRepository that resolves all three constructor arguments from the
 * scope and takes nothing from the parameters.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.CustomerRepository

class CustomerRepositoryDefinition : Function2<Scope, ParametersHolder, CustomerRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomerRepository {
        return CustomerRepository(scope.get(), scope.get(), scope.get())
    }
}
