/*
 * Builds a SetBonusAmountUseCase from the CheckoutRepository and GetOrCreateCartUseCase looked up
 * in the given Koin scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.interactors.SetBonusAmountUseCase

class SetBonusAmountUseCaseFactory : Function2<Scope, ParametersHolder, SetBonusAmountUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetBonusAmountUseCase {
        // Every invoke constructs a new instance; whether Koin reuses it depends on how this
        // factory is registered.
        return SetBonusAmountUseCase(
            scope.get<CheckoutRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
