/*
 * Exposes one settings-sync request through the networkRequest helper of NetworkRepository, with
 * connectivity reported by the injected NetworkHandler.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.fastoperator.SyncFastOperatorSettingsResponseModel

class FastOperatorRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * The map hands the response model on unchanged, so the Right value is the parsed response
     * itself.
     */
    fun syncSettings(): Either<Failure, SyncFastOperatorSettingsResponseModel> =
        networkRequest(apiWorker.syncFastOperatorSettings()::execute).map {
            it
        }
}
