/*
 * Koin creates a new instance per request and fills both constructor parameters through get().
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase

// ✅ Модуль для регистрации GetOrCreateCartUseCase
val getOrCreateCartUseCaseModule = module {
    factory { GetOrCreateCartUseCase(get(), get()) }
}
