/*
 * Removes the coupon from the current cart, whose id comes from GetOrCreateCartUseCase, and
 * returns the repository's cart result.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel

class RemoveCouponUseCase(
    private val checkoutRepository: CheckoutRepository, private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

    operator fun invoke(): Either<Failure, CartModel?> {

        // A null cart id skips the repository and yields Failure.ServerError instead.
        getOrCreateCartUseCase.invoke()?.let { cartId ->
            return checkoutRepository.removeCoupon(cartId)
        }
        return Either.Left(Failure.ServerError())
    }
}
