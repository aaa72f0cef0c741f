/*
 * Wraps delivery-zone API calls into Either results and converts each response into a model. Every
 * method builds a call on apiWorker, hands its execute reference to networkRequest from
 * NetworkRepository, and maps only the Right value, so a Failure passes through unchanged. The
 * point lookup at the end chains two requests: it resolves the zone for a location, then fetches
 * that zone's computed config by code.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.flatMap
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.location.RegionResponseModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneConfigModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZoneInfoModel
import ua.raldara.delivery.presentation.model.location.RegionBoundsModel
import ua.raldara.delivery.tools.location.LatLng

class DeliveryZonesRepository(
    private val apiWorker: ApiWorker, private val networkHandler: NetworkHandler
) : NetworkRepository {

    /**
     * Satisfies NetworkRepository by reading the connection state straight from NetworkHandler.
     */
    override fun isConnected() = networkHandler.isConnected

    /**
     * Both filters default to null and are forwarded unchanged to the API call.
     */
    fun getDeliveryZones(
        zoneId: String? = null,
        regionId: String? = null
    ): Either<Failure, List<DeliveryZoneModel>> =
        networkRequest(apiWorker.deliveryZones(zoneId, regionId)::execute).map {
            // Items are converted one by one in response order, so an empty items list gives Right
            // with an empty list.
            it.zones.items.map { DeliveryZoneModel.convertFromNetworkResponse(it) }
        }

    /**
     * getEstimatedDeliveryZoneTimeForLocation calls this with a zone code only, leaving id null.
     */
    fun getComputedDeliveryZoneDistributorConfig(
        code: String? = null,
        id: Int? = null
    ): Either<Failure, DeliveryZoneConfigModel> =
        networkRequest(
            apiWorker.getComputedDeliveryZoneDistributorConfig(
                code,
                id
            )::execute
        ).map {
            DeliveryZoneConfigModel.convertFromNetworkResponse(it.config)
        }

    /**
     * Unlike the other methods, this returns the network region model as it is, without converting
     * it.
     */
    fun getRegionByCityId(cityId: Int): Either<Failure, RegionResponseModel> =
        networkRequest(apiWorker.getRegionByCityId(cityId)::execute).map {
            it.region
        }

    /**
     * regionId has no default, so callers that look up by code must pass null explicitly.
     */
    fun getDeliveryZoneRegionCenterPoint(
        regionId: Int?,
        regionCode: String? = null
    ): Either<Failure, LatLng> =
        networkRequest(
            apiWorker.getDeliveryZoneRegionCenterPoint(
                regionId,
                regionCode
            )::execute
        ).map { LatLng(it.location.latitude, it.location.longitude) }

    fun getDeliveryZonesInfo(regionId: String): Either<Failure, DeliveryZoneInfoModel> =
        networkRequest(
            apiWorker.getDeliveryZonesInfo(
                regionId
            )::execute
        ).map { DeliveryZoneInfoModel.convertFromNetworkResponse(it.data) }

    /**
     * Both arguments are forwarded unchanged, and the response data is converted into
     * RegionBoundsModel.
     */
    fun getBoundsForRegion(
        regionConde: String,
        cityId: String? = null
    ): Either<Failure, RegionBoundsModel> =
        networkRequest(
            apiWorker.getBoundsForRegion(
                regionConde,
                cityId
            )::execute
        ).map { RegionBoundsModel.convertFromNetworkResponse(it.data) }

    /**
     * The zone holding the point and its cost and time config; Right(null) when no zone holds it.
     */
    fun getEstimatedDeliveryZoneTimeForLocation(location: LatLng): Either<Failure, DeliveryZoneConfigModel?> =
        networkRequest(apiWorker.resolveDeliveryZoneByGeoPoint(location)::execute).flatMap { zone ->
            zone.deliveryZone?.code?.let { getComputedDeliveryZoneDistributorConfig(it) } ?: Either.Right(null)
        }
}
