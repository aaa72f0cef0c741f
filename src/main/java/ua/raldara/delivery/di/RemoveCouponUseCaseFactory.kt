/*
 * Builds a RemoveCouponUseCase from the CheckoutRepository and GetOrCreateCartUseCase that the
 * Koin scope resolves.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.interactors.RemoveCouponUseCase

class RemoveCouponUseCaseFactory : Function2<Scope, ParametersHolder, RemoveCouponUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveCouponUseCase {
        // Takes the same CheckoutRepository and GetOrCreateCartUseCase pair as the promo code,
        // bonus and cutlery factories in this package.
        return RemoveCouponUseCase(
            scope.get<CheckoutRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
