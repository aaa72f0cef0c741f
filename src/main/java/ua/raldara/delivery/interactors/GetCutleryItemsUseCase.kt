/*
 * Gets the current cart id and fetches the cutlery items for that cart. If no cart id can be
 * obtained, it returns a server-error failure and does not call the repository.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.checkout.CutleryItemsModel

class GetCutleryItemsUseCase(private val checkoutRepository: CheckoutRepository, private val getOrCreateCartUseCase: GetOrCreateCartUseCase) {

    operator fun invoke(): Either<Failure, List<CutleryItemsModel>?> {

        val cartId = getOrCreateCartUseCase()
        if (cartId == null) {
            return Either.Left(Failure.ServerError())
        } else {
            return checkoutRepository.fetchCutleryItems(cartId)
        }
    }
}
