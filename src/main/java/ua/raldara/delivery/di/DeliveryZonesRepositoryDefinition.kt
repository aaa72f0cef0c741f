/*
 * Koin factory function that creates a DeliveryZonesRepository from the API worker and network
 * handler found in the given scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository

class DeliveryZonesRepositoryDefinition : (Scope, ParametersHolder) -> DeliveryZonesRepository {

    /**
     * Call-time parameters are not used.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder) = DeliveryZonesRepository(
            apiWorker = scope.get(),
            networkHandler = scope.get()
    )
}
