/*
 * Fetches product search results, single products and related products through ApiWorker and turns
 * each response into a presentation model. Each method builds a call, hands its execute reference
 * to the inherited networkRequest, then maps the returned Either with a model converter.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.model.product.ProductsListModel
import ua.raldara.delivery.presentation.model.product.RelatedProductModel

class ProductsRepository(
        private val apiWorker: ApiWorker,
        private val networkHandler: NetworkHandler
): NetworkRepository {

    /**
     * Reads the handler's flag on every call, so the answer reflects connectivity at that moment.
     */
    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    fun searchFullProductByName(q: String, page: Int, limit: Int, sortingType: String?, direction: String?, selectedAggregations: List<Aggregation>?): Either<Failure, ProductsListModel?> {
        // Nullable sorting, direction and aggregation arguments pass through unchanged.
        val call = apiWorker.searchFullProduct(q, page, limit, sortingType, direction, selectedAggregations)

        // Passing the execute reference rather than its result means the request runs inside
        // networkRequest, not here.
        return networkRequest(call::execute).map {
            ProductsListModel.convertFromNetworkResponse(it)
        }
    }

    fun fetchProductById(id: Int): Either<Failure, ProductModel?> {
        val call = apiWorker.fetchProductById(id)

        return networkRequest(call::execute).map {
            // Only the product field of the response is converted.
            ProductModel.convertFromNetworkResponse(it.product)
        }
    }

    fun getRelatedProducts(sku: String): Either<Failure, RelatedProductModel?> {
        val call = apiWorker.getRelatedProductBySku(sku)

        return networkRequest(call::execute).map{
            // Only the relatedProducts field is converted.
            RelatedProductModel.convertFromNetworkResponse(it.relatedProducts)
        }
    }
}
