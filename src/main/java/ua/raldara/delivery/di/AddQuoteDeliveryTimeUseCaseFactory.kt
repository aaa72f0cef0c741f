/*
 * Each Koin lookup builds a new use case and resolves its one dependency by type.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.AddQuoteDeliveryTimeUseCase

// ✅ Модуль для регистрации AddQuoteDeliveryTimeUseCase
val addQuoteDeliveryTimeUseCaseModule = module {
    factory { AddQuoteDeliveryTimeUseCase(get()) }
}
