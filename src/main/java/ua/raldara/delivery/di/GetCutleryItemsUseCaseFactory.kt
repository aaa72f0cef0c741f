/*
 * Produces a GetCutleryItemsUseCase wired with the CheckoutRepository and GetOrCreateCartUseCase
 * resolved from the given Koin scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.GetCutleryItemsUseCase
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase

class GetCutleryItemsUseCaseFactory : Function2<Scope, ParametersHolder, GetCutleryItemsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCutleryItemsUseCase {
        // Both lookups run against the scope passed in, so a scoped definition yields that scope's
        // instance.
        return GetCutleryItemsUseCase(
            scope.get<CheckoutRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
