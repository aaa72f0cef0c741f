/*
 * Wraps the order endpoints of ApiWorker so that each call returns an Either of Failure or a
 * presentation model. Each fetch passes the prepared call's execute reference to networkRequest
 * from NetworkRepository. It then maps the success side into OrdersModel, OrderModel or LatLng.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.presentation.model.orders.OrderModel
import ua.raldara.delivery.presentation.model.orders.OrdersModel
import ua.raldara.delivery.tools.location.LatLng

class OrdersRepository(
    private val networkHandler: NetworkHandler,
    private val apiWorker: ApiWorker
) : NetworkRepository {

    /**
     * Exposes the NetworkHandler connectivity flag to satisfy the NetworkRepository contract.
     */
    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    fun fetchCustomerOrders(page: Int, pageSize: Int): Either<Failure, OrdersModel> {
        // The call object is built here, but only its execute reference is handed over, so running
        // it is left to networkRequest.
        return networkRequest(apiWorker.getCustomerOrders(page, pageSize)::execute).map {
            OrdersModel.convertFromNetworkResponse(it)
        }
    }

    fun fetchCustomerOrder(number: String, isNeedToUpdateStatus: Boolean?): Either<Failure, OrderModel> {
        return networkRequest(apiWorker.getCustomerOrder(number, isNeedToUpdateStatus)::execute).map {
            // Only the nested order field of the response is turned into the model.
            OrderModel.convertFromNetworkResponse(it.order)
        }
    }

    fun getCourierLocation(orderNumber: String): Either<Failure, LatLng> {
        return networkRequest(apiWorker.getCourierLocation(orderNumber)::execute)
            .map { LatLng(it.location.lat.toDouble(), it.location.lng.toDouble()) }
    }

}
