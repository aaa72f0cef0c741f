/*
 * Applies a coupon code to the current cart, which is fetched or created first, and returns the
 * updated cart from the checkout repository.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel

class ApplyCouponUseCase @Inject constructor(
    private val checkoutRepository: CheckoutRepository,
    private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

  operator fun invoke(code: String): Either<Failure, CartModel?> {
    // With no cart id the coupon is never sent and a ServerError is returned.
    val cartId = getOrCreateCartUseCase() ?: return Either.Left(Failure.ServerError())
    return checkoutRepository.applyCoupon(cartId, code)
  }
}
