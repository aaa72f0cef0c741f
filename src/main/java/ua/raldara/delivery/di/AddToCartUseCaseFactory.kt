/*
 * Creates an AddToCartUseCase from the analytics tool, cart repository and GetOrCreateCartUseCase
 * that the given Koin scope resolves.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.interactors.AddToCartUseCase
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.tools.analytics.AnalyticsTool

class AddToCartUseCaseFactory : Function2<Scope, ParametersHolder, AddToCartUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddToCartUseCase {
        // Arguments are positional and follow the constructor order: analytics tool, cart
        // repository, then GetOrCreateCartUseCase.
        return AddToCartUseCase(
            scope.get<AnalyticsTool>(),
            scope.get<CartRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
