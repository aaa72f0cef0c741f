/*
 * Turns a map location into a delivery zone configuration in two calls: the checkout repository
 * finds the zone for the point, then the zone repository loads the computed config for that zone's
 * code.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneConfigModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.tools.location.LatLng

class EstimatedDeliveryZoneTimeUseCase @Inject constructor(
    private val deliveryZonesRepository: DeliveryZonesRepository,
    private val checkoutRepository: CheckoutRepository
) {

  operator fun invoke(location: LatLng): Either<Failure, DeliveryZoneConfigModel?> {
    val zone = checkoutRepository.resolveDeliveryZoneByGeoPoint(location)
    // A failure while finding the zone is returned as is, so the second call is never made.
    if (zone is Either.Left) return zone
    // A point that finds no zone, or a zone without a code, gives a successful null rather than a
    // failure.
    val code = (zone as Either.Right<DeliveryZoneModel?>).b?.code
        ?: return Either.Right(null)
    return deliveryZonesRepository.getComputedDeliveryZoneDistributorConfig(code)
  }
}
