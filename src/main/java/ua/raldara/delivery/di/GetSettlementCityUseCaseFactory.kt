/*
 * Gives Koin a builder for GetSettlementCityUseCase, whose only dependency, CheckoutRepository, is
 * fetched from the Scope on each call.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.GetSettlementCityUseCase

/**
 * The result keeps its concrete use case type, so callers need no cast.
 */
val GetSettlementCityUseCaseFactory: Function2<Scope, ParametersHolder, GetSettlementCityUseCase> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    GetSettlementCityUseCase(checkoutRepository = parametersDefinition.get<CheckoutRepository>())
}
