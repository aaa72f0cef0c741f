/*
 * Each lookup builds a new instance and resolves four constructor dependencies by type.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.LogoutUseCase

// ✅ Модуль для регистрации LogoutUseCase
val logoutUseCaseModule = module {
    factory { LogoutUseCase(get(), get(), get(), get()) }
}
