/*
 * The use case takes no dependencies, so each lookup calls the no-argument constructor for a new
 * instance.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.GetShippingAddressRequestUseCase

// ✅ Модуль для регистрации GetShippingAddressRequestUseCase
val getShippingAddressRequestUseCaseModule = module {
    factory { GetShippingAddressRequestUseCase() }
}
