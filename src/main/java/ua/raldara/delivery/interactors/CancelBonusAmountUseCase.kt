/*
 * Cancels the bonus amount on the current cart, and gives a ServerError when no cart id can be
 * got.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository

class CancelBonusAmountUseCase @Inject constructor(
    private val checkoutRepository: CheckoutRepository,
    private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

  /**
   * The cart id is passed straight to cancelBonusAmount; the elvis branch runs only when the id is
   * null.
   */
  operator fun invoke(): Either<Failure, Boolean?> = getOrCreateCartUseCase()
      ?.let(checkoutRepository::cancelBonusAmount)
      ?: Either.Left(Failure.ServerError())
}
