/*
 * Builds an AddRecommendedProductsToCartUseCase from the CheckoutRepository and
 * GetOrCreateCartUseCase resolved out of a Koin scope, so the use case can be registered through
 * this object.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.AddRecommendedProductsToCartUseCase
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase

class AddRecommendedProductsToCartUseCaseFactory : Function2<Scope, ParametersHolder, AddRecommendedProductsToCartUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddRecommendedProductsToCartUseCase {
        // Scope.get throws if either dependency has no definition in the scope.
        return AddRecommendedProductsToCartUseCase(
            scope.get<CheckoutRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
