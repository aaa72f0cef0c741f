/*
 * Each injection gets a new use case, and Koin resolves both of its dependencies by type.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.ApplyCouponUseCase

// ✅ Модуль для регистрации ApplyCouponUseCase
val applyCouponUseCaseModule = module {
    factory { ApplyCouponUseCase(get(), get()) }
}
