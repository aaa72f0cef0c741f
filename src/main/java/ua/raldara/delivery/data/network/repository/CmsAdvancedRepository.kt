/*
 * Fetches a CMS advanced page by entity id through the API worker and converts the response's page
 * into the presentation model, while reporting connectivity from the network handler.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.presentation.model.cms_advanced.CmsAdvancedPage

class CmsAdvancedRepository(
    private val apiWorker: ApiWorker,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    fun getPage(entityId: Int): Either<Failure, CmsAdvancedPage> {
        // The call object is built immediately, but only its bound execute reference is handed
        // over, so networkRequest controls when the request runs; map converts just the success
        // value.
        return networkRequest(apiWorker.getCmsAdvancedPage(entityId)::execute).map {
            CmsAdvancedPage.convertFromNetworkResponse(it.page)
        }
    }
}
