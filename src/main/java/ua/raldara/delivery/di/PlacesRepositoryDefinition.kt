/*
 * Creates a PlacesRepository with the scope's PlacesClient and a fixed country code.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.PlacesRepository

internal object PlacesRepositoryDefinition : (Scope, ParametersHolder) -> PlacesRepository {

    /**
     * The country is hard-coded rather than taken from the parameters holder or configuration.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): PlacesRepository = PlacesRepository(
            placesClient = scope.get(),
            country = "UA"
    )
}
