/*
 * Sends a promo code for the current cart, which is fetched or created first, and returns the
 * repository's promo-code result.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.checkout.PromoCodeModel

class ApplyPromoCodeUseCase @Inject constructor(
    private val checkoutRepository: CheckoutRepository,
    private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

  operator fun invoke(code: String): Either<Failure, PromoCodeModel?> {
    // A missing cart id stops the call early with a ServerError, and the repository is never
    // called.
    val cartId = getOrCreateCartUseCase() ?: return Either.Left(Failure.ServerError())
    return checkoutRepository.applyPromoCode(cartId, code)
  }
}
