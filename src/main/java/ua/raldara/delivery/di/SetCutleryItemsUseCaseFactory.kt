/*
 * Produces a SetCutleryItemsUseCase using the CheckoutRepository and GetOrCreateCartUseCase
 * resolved from the Koin scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.interactors.SetCutleryItemsUseCase

class SetCutleryItemsUseCaseFactory : Function2<Scope, ParametersHolder, SetCutleryItemsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetCutleryItemsUseCase {
        // If either definition is missing from the scope, scope.get throws before the use case is
        // constructed.
        return SetCutleryItemsUseCase(
            scope.get<CheckoutRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
