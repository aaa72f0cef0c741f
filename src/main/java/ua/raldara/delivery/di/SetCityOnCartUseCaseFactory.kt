/*
 * Supplies Koin with a builder for SetCityOnCartUseCase that pulls CheckoutRepository and
 * GetOrCreateCartUseCase from the Scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.interactors.SetCityOnCartUseCase

/**
 * GetOrCreateCartUseCase is itself resolved through the Scope, so it needs its own definition
 * there or this get throws.
 */
val SetCityOnCartUseCaseFactory: Function2<Scope, ParametersHolder, SetCityOnCartUseCase> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    SetCityOnCartUseCase(
        checkoutRepository = parametersDefinition.get<CheckoutRepository>(),
        getOrCreateCartUseCase = parametersDefinition.get<GetOrCreateCartUseCase>(),
    )
}
