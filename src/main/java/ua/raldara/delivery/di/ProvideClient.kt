/*
 * Koin definition lambda that assembles the OkHttpClient from the Android context and both
 * interceptors resolved in scope.
 */
package ua.raldara.delivery.di

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.delivery.data.network.interceptor.QueryModifierInterceptor

/**
 * The three-argument call below goes to a function, not to this property, whose type takes one
 * parameter; androidContext() throws unless Koin was started with a context.
 */
internal val provideClient: Scope.(parametersHolder: ParametersHolder) -> OkHttpClient = {
    val context = androidContext()
    val queryModifierInterceptor: QueryModifierInterceptor = get()
    val headerModifierInterceptor: HeaderModifierInterceptor = get()
    provideClient(context, queryModifierInterceptor, headerModifierInterceptor)
}
