/*
 * Creates a StoreRepository that joins the network layer with local storage: API worker, network
 * handler, store config DAO and app preferences, all fetched from the Koin scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.StoreRepository

class StoreRepositoryDefinition : (Scope, ParametersHolder) -> StoreRepository {

    /**
     * Named arguments keep this wiring independent of the constructor's parameter order.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): StoreRepository = StoreRepository(
            apiWorker = scope.get(),
            storeConfigDao = scope.get(),
            appPreferences = scope.get(),
            networkHandler = scope.get()
    )
}
