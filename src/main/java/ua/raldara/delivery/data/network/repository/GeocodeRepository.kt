/*
 * Turns city-scoped address searches and coordinate lookups into GeocodeModel values, and from
 * those into AddressDetailsItem for checkout. A forward search drops empty results, and a reverse
 * lookup yields null for an empty one. Both address builders rest on that reverse call. The
 * private extension splits a model's name into street and house and picks which delivery zone code
 * to keep.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel
import ua.raldara.delivery.presentation.model.geocode.getHouse
import ua.raldara.delivery.presentation.model.geocode.isEmpty
import ua.raldara.delivery.presentation.model.geocode.getStreet
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.location.LatLng

class GeocodeRepository(
    private val networkHandler: NetworkHandler,
    private val apiWorker: ApiWorker
) : NetworkRepository {
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Results that isEmpty flags are filtered out, so a search with no usable match gives Right of
     * an empty list, not a Failure.
     */
    fun geocode(cityId: Int, address: String): Either<Failure, List<GeocodeModel>> =
        networkRequest(apiWorker.geocode(cityId, address)::execute).map {
            GeocodeModel.convertFromNetworkResponse(it.results).filterNot { it.isEmpty() }
        }

    // An empty result is reported as null
    fun geocodeReverse(lat: Double, lng: Double): Either<Failure, GeocodeModel?> =
        networkRequest(apiWorker.geocodeReverse(lat, lng)::execute).map {
            GeocodeModel.convertFromNetworkResponse(it.result).takeUnless { it.isEmpty() }
        }

    /**
     * The address found at the point, street and house split from its name; Right(null) when none.
     */
    fun getAddressFromLocation(lat: Double, lng: Double): Either<Failure, AddressDetailsItem?> =
        geocodeReverse(lat, lng).map { it?.toAddressDetailsItem() }

    /**
     * The picked place as an address, with the zone that holds its point.
     */
    fun getAddressDetails(place: GeocodeModel): Either<Failure, AddressDetailsItem> =
        geocodeReverse(place.lat, place.lng).map { place.toAddressDetailsItem(it?.deliveryZone ?: place.deliveryZone) }

    /**
     * By default the zone is the model's own, so getAddressFromLocation keeps the reverse-geocoded
     * zone. getAddressDetails keeps the picked place's street, house, point and name, takes only
     * the zone from the reverse lookup, and falls back to the place's zone when that lookup finds
     * nothing.
     */
    private fun GeocodeModel.toAddressDetailsItem(zone: DeliveryZoneModel? = deliveryZone) = AddressDetailsItem(
        street = getStreet(),
        house = getHouse(),
        location = LatLng(lat, lng),
        deliveryZoneCode = zone?.code,
        fullAddress = name
    )
}
