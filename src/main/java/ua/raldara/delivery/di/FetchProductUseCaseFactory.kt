/*
 * Creates a FetchProductUseCase whose only dependency, the ProductsRepository, is looked up in the
 * Koin scope at invoke time.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.ProductsRepository
import ua.raldara.delivery.interactors.FetchProductUseCase

class FetchProductUseCaseFactory : Function2<Scope, ParametersHolder, FetchProductUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchProductUseCase {
        // The repository is resolved on every call, not when the factory object is created.
        return FetchProductUseCase(
            scope.get<ProductsRepository>()
        )
    }
}
