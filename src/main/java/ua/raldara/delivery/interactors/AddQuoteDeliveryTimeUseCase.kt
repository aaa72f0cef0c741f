/*
 * Tells the checkout repository which delivery time the customer chose, passing the type as its
 * string form in lowercase and the day and time unchanged.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.ui.main.checkout.DeliveryTimeType

class AddQuoteDeliveryTimeUseCase @Inject constructor(
    private val checkoutRepository: CheckoutRepository
) {

  operator fun invoke(
      type: DeliveryTimeType,
      day: String = "",
      time: String = ""
  ): Either<Failure, CartModel?> = checkoutRepository.addQuoteDeliveryTime(
      type = type.toString().lowercase(),
      day = day,
      time = time
  )
}
