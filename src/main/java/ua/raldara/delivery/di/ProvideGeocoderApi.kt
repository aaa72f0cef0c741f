/*
 * Koin definition lambda that makes the GeocoderApi by passing the scope's OkHttpClient to
 * provideGeocoderRetrofit, not by resolving a Retrofit.
 */
package ua.raldara.delivery.di

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.GeocoderApi

internal val ProvideGeocoderApi: Scope.(parametersHolder: ParametersHolder) -> GeocoderApi = {
    val client: OkHttpClient = get()
    provideGeocoderRetrofit(client)
}
