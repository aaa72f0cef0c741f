/*
 * Wraps the address endpoints of ApiWorker. Each method builds the call for its arguments and
 * hands that call's execute to networkRequest from NetworkRepository, which gives an Either of
 * Failure or the parsed result. Connectivity comes from NetworkHandler through the isConnected
 * override, and no state is kept between calls.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.GetCityIdResponseModel
import ua.raldara.delivery.data.network.models.customer.AddressRequestModel
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel

class AddressRepository(
        private val networkHandler: NetworkHandler,
        private val apiWorker: ApiWorker
) : NetworkRepository {

    /**
     * Asks the handler on every call, so the answer reflects the current connection and is never
     * cached.
     */
    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    fun addAddress(addressModel: AddressRequestModel): Either<Failure, CustomerAddressModel> =
            networkRequest(apiWorker.addNewAddress(addressModel)::execute)

    fun updateAddress(addressModel: AddressRequestModel): Either<Failure, CustomerAddressModel> =
            networkRequest(apiWorker.updateAddress(addressModel)::execute)

    /**
     * Success carries only Unit, so callers learn just whether the deletion failed.
     */
    fun deleteAddress(id: Int): Either<Failure, Unit> =
            networkRequest(apiWorker.deleteAddress(id)::execute)

    fun getCityId(regionId: Int): Either<Failure, GetCityIdResponseModel> =
            networkRequest(apiWorker.getCityIdByRegionId(regionId)::execute)
}
