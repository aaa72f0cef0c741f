/*
 * Each injection builds a new instance, and Koin looks up both constructor arguments by type.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeUseCase

// ✅ Модуль для регистрации EstimatedDeliveryZoneTimeUseCase
val estimatedDeliveryZoneTimeUseCaseModule = module {
    factory { EstimatedDeliveryZoneTimeUseCase(get(), get()) }
}
