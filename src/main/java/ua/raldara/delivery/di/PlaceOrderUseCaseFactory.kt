/*
 * Five get() calls fill the constructor, and each injection yields a new instance.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.PlaceOrderUseCase

// ✅ Модуль для регистрации PlaceOrderUseCase
val placeOrderUseCaseModule = module {
    factory { PlaceOrderUseCase(get(), get(), get(), get(), get()) }
}
