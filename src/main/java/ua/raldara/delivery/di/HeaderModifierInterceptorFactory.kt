/*
 * Koin definition lambda that wraps the scope's AppPreferences in a HeaderModifierInterceptor;
 * get() throws if no AppPreferences definition is registered.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.interceptor.HeaderModifierInterceptor
import ua.raldara.delivery.data.storage.AppPreferences

internal val HeaderModifierInterceptorFactory: Scope.(parametersHolder: ParametersHolder) -> HeaderModifierInterceptor = {
    val preferences: AppPreferences = get()
    HeaderModifierInterceptor(preferences)
}
