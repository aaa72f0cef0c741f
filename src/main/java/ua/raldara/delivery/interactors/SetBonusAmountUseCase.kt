/*
 * Sets a bonus amount on the current cart, found through GetOrCreateCartUseCase, and returns the
 * repository's result unchanged.
 */
package ua.raldara.delivery.interactors

import java.math.BigDecimal
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository

class SetBonusAmountUseCase(
    private val checkoutRepository: CheckoutRepository, private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

    operator fun invoke(amount: BigDecimal): Either<Failure, Boolean?> {

        // Without a cart id nothing is sent, and Failure.ServerError is returned.
        getOrCreateCartUseCase.invoke()?.let { cartId ->
            return checkoutRepository.setBonusAmount(cartId, amount)
        }
        return Either.Left(Failure.ServerError())
    }
}
