/*
 * Builds an ApplyPromoCodeUseCase from the CheckoutRepository and GetOrCreateCartUseCase that the
 * given Koin scope resolves.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.ApplyPromoCodeUseCase
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase

class ApplyPromoCodeUseCaseFactory : Function2<Scope, ParametersHolder, ApplyPromoCodeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplyPromoCodeUseCase {
        // Each call to invoke constructs a new use case; any reuse depends on how Koin registers
        // this factory.
        return ApplyPromoCodeUseCase(
            scope.get<CheckoutRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
