/*
 * Builds a FetchRelatedProductsUseCase from the ProductsRepository found in the Koin scope handed
 * to invoke.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.ProductsRepository
import ua.raldara.delivery.interactors.FetchRelatedProductsUseCase

class FetchRelatedProductsUseCaseFactory : Function2<Scope, ParametersHolder, FetchRelatedProductsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchRelatedProductsUseCase {
        // A missing ProductsRepository definition makes scope.get throw, so no use case is
        // returned.
        return FetchRelatedProductsUseCase(
            scope.get<ProductsRepository>()
        )
    }
}
