/*
 * This is not a singleton: each injection constructs a new use case from two dependencies.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.FetchCartUseCase

// ✅ Модуль для регистрации FetchCartUseCase
val fetchCartUseCaseModule = module {
    factory { FetchCartUseCase(get(), get()) }
}
