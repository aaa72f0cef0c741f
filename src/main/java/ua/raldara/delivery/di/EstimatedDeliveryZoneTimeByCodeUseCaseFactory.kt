/*
 * Every lookup creates a new use case, and its one get() needs a matching binding in a loaded
 * module.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeByCodeUseCase

// ✅ Модуль для регистрации EstimatedDeliveryZoneTimeByCodeUseCase
val estimatedDeliveryZoneTimeByCodeUseCaseModule = module {
    factory { EstimatedDeliveryZoneTimeByCodeUseCase(get()) }
}
