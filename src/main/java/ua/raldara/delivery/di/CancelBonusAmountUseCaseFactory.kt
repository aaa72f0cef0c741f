/*
 * Supplies Koin with a CancelBonusAmountUseCase built from the CheckoutRepository and
 * GetOrCreateCartUseCase resolved from the scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.CancelBonusAmountUseCase
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase

/**
 * Its Function2 shape matches Koin's definition type, where a scope plus parameters yields an
 * instance.
 */
class CancelBonusAmountUseCaseFactory : Function2<Scope, ParametersHolder, CancelBonusAmountUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelBonusAmountUseCase {
        return CancelBonusAmountUseCase(
            scope.get<CheckoutRepository>(),
            scope.get<GetOrCreateCartUseCase>()
        )
    }
}
