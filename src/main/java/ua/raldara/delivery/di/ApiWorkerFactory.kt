/*
 * Koin definition lambda that builds an ApiWorker from the Api and AppPreferences resolved in the
 * calling scope; both must be registered first.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.Api
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.storage.AppPreferences

internal val ApiWorkerFactory: Scope.(parametersHolder: ParametersHolder) -> ApiWorker = {
    val api: Api = get()
    val preferences: AppPreferences = get()
    ApiWorker(api, preferences)
}
