/*
 * Koin definition lambda that resolves the scope's OkHttpClient and builds Retrofit on it through
 * provideRetrofit.
 */
package ua.raldara.delivery.di

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val provideRetrofit: Scope.(parametersHolder: ParametersHolder) -> Retrofit = {
    val client: OkHttpClient = get()
    provideRetrofit(okHttpClient = client)
}
