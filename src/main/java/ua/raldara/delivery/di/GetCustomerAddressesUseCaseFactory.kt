/*
 * Each injection builds a new use case, and Koin resolves its one argument by type.
 */
package ua.raldara.delivery.di

import org.koin.dsl.module
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase

// ✅ Модуль для регистрации GetCustomerAddressesUseCase
val getCustomerAddressesUseCaseModule = module {
    factory { GetCustomerAddressesUseCase(get()) }
}
