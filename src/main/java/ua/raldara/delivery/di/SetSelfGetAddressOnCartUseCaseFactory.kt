/*
 * Each lookup constructs a new use case and resolves its one constructor argument through get().
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase

// ✅ Модуль для регистрации SetSelfGetAddressOnCartUseCase
val setSelfGetAddressOnCartUseCaseModule = module {
    factory { SetSelfGetAddressOnCartUseCase(get()) }
}
