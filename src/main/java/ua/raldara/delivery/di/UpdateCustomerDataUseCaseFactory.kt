/*
 * Builds an UpdateCustomerDataUseCase from AppPreferences and the CartRepository, both resolved
 * from the Koin scope handed to invoke.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.UpdateCustomerDataUseCase

/**
 * Internal, so only code in the same module can instantiate this factory.
 */
internal class UpdateCustomerDataUseCaseFactory : Function2<Scope, ParametersHolder, UpdateCustomerDataUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateCustomerDataUseCase {
        return UpdateCustomerDataUseCase(
            scope.get<AppPreferences>(),
            scope.get<CartRepository>()
        )
    }
}
