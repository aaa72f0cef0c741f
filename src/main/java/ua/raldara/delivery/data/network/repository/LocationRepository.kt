/*
 * Runs location and region lookups and returns Either results. Each method builds a call on
 * ApiWorker, passes that call's execute to networkRequest from NetworkRepository, and maps a
 * successful body to presentation models. Connectivity comes from NetworkHandler through
 * isConnected.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.presentation.model.location.CurrentLocationDataModel
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.presentation.model.location.RegionFindModel

class LocationRepository(
        private val apiWorker: ApiWorker,
        private val networkHandler: NetworkHandler
): NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * The bound reference evaluates currentLocation() immediately, so the call object exists
     * before networkRequest runs; only execute is deferred. A Left passes through map unchanged.
     */
    fun fetchCurrentLocation(): Either<Failure, RegionDataModel> = networkRequest(apiWorker.currentLocation()::execute).map {
        RegionDataModel.convertFromNetworkResponse(it.currentRegion)
    }

    fun fetchCurrentLocationData(
            lat: Double,
            lng: Double,
            countryCode: String
    ): Either<Failure, CurrentLocationDataModel> = networkRequest(apiWorker.currentLocationData(lat, lng, countryCode)::execute).map {
        CurrentLocationDataModel.convertFromNetworkResponse(it.currentLocationData)
    }

    /**
     * Each network region becomes one RegionDataModel in the same order; an empty region list
     * yields an empty list.
     */
    fun fetchAllowedRegions(): Either<Failure, List<RegionDataModel>> = networkRequest(apiWorker.getAllowedRegions()::execute).map {
        it.allowedRegions.regions.map { regionNetwork ->
            RegionDataModel.convertFromNetworkResponse(regionNetwork)
        }
    }

    /**
     * The query text goes to regionFind as given, and matches are converted one-to-one in order.
     */
    fun findRegion(q: String): Either<Failure, List<RegionFindModel>> = networkRequest(apiWorker.regionFind(q)::execute).map {
        it.data.regions.map { regionFindNetwork ->
            RegionFindModel.convertFromNetworkResponse(regionFindNetwork)
        }
    }
}
