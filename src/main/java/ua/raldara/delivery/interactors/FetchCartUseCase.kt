/*
 * Loads the checkout cart for the current cart id, which is fetched or created first, and returns
 * it from the cart repository.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.presentation.model.cart.CartModel

class FetchCartUseCase @Inject constructor(
    private val cartRepository: CartRepository,
    private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

  operator fun invoke(): Either<Failure, CartModel> {
    // Without a cart id, a ServerError is returned and the cart is never fetched.
    val cartId = getOrCreateCartUseCase() ?: return Either.Left(Failure.ServerError())
    return cartRepository.fetchCheckoutCart(cartId)
  }
}
