/*
 * Sends the chosen cutlery to the current cart. Each CutleryItem is converted with toRequestModel,
 * and the list is wrapped with the cart id into one request.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.checkout.SetCutleryOnCartRequestModel
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.checkout.toRequestModel
import ua.raldara.delivery.presentation.ui.main.checkout.CutleryItem

class SetCutleryItemsUseCase(
    private val checkoutRepository: CheckoutRepository, private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

    operator fun invoke(cutlery: List<CutleryItem>): Either<Failure, CartModel?> {

        getOrCreateCartUseCase.invoke()?.let { cartId ->

            val cutleryItems = cutlery.map { it.toRequestModel() }

            val request = SetCutleryOnCartRequestModel(
                cartId = cartId, cutlery = cutleryItems
            )

            return checkoutRepository.setCutleryItems(request)

        }

        // Reached only when no cart id is available; the repository is not called.
        return Either.Left(Failure.ServerError())

    }
}
