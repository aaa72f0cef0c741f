/*
 * Koin definition lambda that resolves the Retrofit instance and passes it to provideApi to get
 * the Api.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ua.raldara.delivery.data.network.Api

internal val ProvideApi: Scope.(parametersHolder: ParametersHolder) -> Api = {
    val retrofit: Retrofit = get()
    provideApi(retrofit)
}
