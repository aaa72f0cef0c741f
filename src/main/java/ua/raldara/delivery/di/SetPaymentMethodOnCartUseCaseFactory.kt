/*
 * Each injection gets a new instance, and both arguments resolve by type, so each type needs a
 * binding.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.SetPaymentMethodOnCartUseCase

// ✅ Модуль для регистрации SetPaymentMethodOnCartUseCase
val setPaymentMethodOnCartUseCaseModule = module {
    factory { SetPaymentMethodOnCartUseCase(get(), get()) }
}
