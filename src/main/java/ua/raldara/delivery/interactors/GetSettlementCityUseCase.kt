/*
 * Passes a settlement search query and a result limit straight to the checkout repository,
 * defaulting to an empty query and a limit of 20.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel

class GetSettlementCityUseCase(
    private val checkoutRepository: CheckoutRepository
) {

    operator fun invoke(q: String = "", limit: Int = 20): Either<Failure, List<ShippingSettlementModel>> {
        return checkoutRepository.getShippingSettlements(q, limit)
    }
}
