/*
 * Sets the payment method, given by its code, on the current cart and returns the updated cart.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel

class SetPaymentMethodOnCartUseCase(
    private val checkoutRepository: CheckoutRepository, private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

    operator fun invoke(methodCode: String): Either<Failure, CartModel?> {

        // A missing cart id returns Failure.ServerError at once, and the repository is never
        // called.
        getOrCreateCartUseCase.invoke()?.let { cartId ->
            return checkoutRepository.setPaymentMethod(cartId, methodCode)
        }
        return Either.Left(Failure.ServerError())
    }
}
