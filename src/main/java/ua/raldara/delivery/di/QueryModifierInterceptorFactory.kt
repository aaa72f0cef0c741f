/*
 * Koin definition lambda that wraps the scope's AppPreferences in a QueryModifierInterceptor;
 * get() throws if no AppPreferences definition is registered.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.interceptor.QueryModifierInterceptor
import ua.raldara.delivery.data.storage.AppPreferences

internal val QueryModifierInterceptorFactory: Scope.(parametersHolder: ParametersHolder) -> QueryModifierInterceptor = {
    val preferences: AppPreferences = get()
    QueryModifierInterceptor(preferences)
}
