/*
 * Registers the networking singletons in a Koin module: two interceptors, the API and payment
 * confirmation workers, an OkHttp client, Retrofit, two API interfaces and a Places client. Koin
 * creates each one lazily on first request and then reuses it for the container's lifetime.
 */
package ua.raldara.delivery.di

import com.google.android.libraries.places.api.net.PlacesClient
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import retrofit2.Retrofit
import ua.raldara.delivery.data.network.Api
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.GeocoderApi
import ua.raldara.delivery.data.network.PaymentConfirmationWorker
import ua.raldara.delivery.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.delivery.data.network.interceptor.QueryModifierInterceptor

internal object NetworkModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {
            // singleOf takes a constructor reference and resolves every constructor parameter by
            // type from the container.
            singleOf(::QueryModifierInterceptor)
            singleOf(::HeaderModifierInterceptor)
            singleOf(::ApiWorker)
            singleOf(::PaymentConfirmationWorker)
            // The explicit type arguments fix the registered type of each provider's result.
            // Consumers must request exactly OkHttpClient, Retrofit, Api, GeocoderApi or
            // PlacesClient. Resolution is lazy, so declaration order here does not constrain
            // dependencies.
            single<OkHttpClient>(definition = provideClient)
            single<Retrofit>(definition = provideRetrofit)
            single<Api>(definition = ProvideApi)
            single<GeocoderApi>(definition = ProvideGeocoderApi)
            single<PlacesClient>(definition = ProvidePlacesClient)
        }
    }
}
