/*
 * Each injection creates a new use case, with its single dependency resolved by type from loaded
 * modules.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.SearchProductsByCategoryUseCase

// ✅ Модуль для регистрации SearchProductsByCategoryUseCase
val searchProductsByCategoryUseCaseModule = module {
    factory { SearchProductsByCategoryUseCase(get()) }
}
