/*
 * Koin definition lambda that creates a PlacesClient from the Android context; Places must already
 * be initialized, or createClient throws.
 */
package ua.raldara.delivery.di

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProvidePlacesClient: Scope.(parametersHolder: ParametersHolder) -> PlacesClient = {
    Places.createClient(androidContext())
}
