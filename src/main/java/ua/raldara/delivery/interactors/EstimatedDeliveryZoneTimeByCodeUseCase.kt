/*
 * Gets the computed distributor configuration, such as estimated delivery time, for a delivery
 * zone from its code.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneConfigModel

class EstimatedDeliveryZoneTimeByCodeUseCase @Inject constructor(
    private val deliveryZonesRepository: DeliveryZonesRepository
) {

  /**
   * The zone code is passed as given, and the repository's result is returned unchanged.
   */
  operator fun invoke(zoneCode: String): Either<Failure, DeliveryZoneConfigModel?> =
      deliveryZonesRepository.getComputedDeliveryZoneDistributorConfig(zoneCode)
}
