/*
 * Assembles a GoogleGeocoderRepository from the geocoder API, a geocoder instance and an API key,
 * all resolved from the scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.GoogleGeocoderRepository

internal object GoogleGeocoderRepositoryDefinition : (Scope, ParametersHolder) -> GoogleGeocoderRepository {

    /**
     * The key is looked up by the qualifier maps_key, so a String definition with that exact name
     * must exist. An unqualified String does not match it.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): GoogleGeocoderRepository = GoogleGeocoderRepository(
            geocoderApi = scope.get(),
            apiKey = scope.get(named("maps_key")),
            geocoder = scope.get()
    )
}
