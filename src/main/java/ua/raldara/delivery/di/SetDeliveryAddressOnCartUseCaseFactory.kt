/*
 * Each lookup builds a new instance, and that lookup fails if its one dependency has no binding.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase

// ✅ Модуль для регистрации SetDeliveryAddressOnCartUseCase
val setDeliveryAddressOnCartUseCaseModule = module {
    factory { SetDeliveryAddressOnCartUseCase(get()) }
}
