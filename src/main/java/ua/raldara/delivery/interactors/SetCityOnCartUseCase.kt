/*
 * Sets the city, by numeric id and text value, on the current cart and returns the updated cart
 * from the repository.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.cart.CartModel

class SetCityOnCartUseCase(
    private val checkoutRepository: CheckoutRepository, private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

    operator fun invoke(cityId: Int, cityValue: String): Either<Failure, CartModel?> {

        // When GetOrCreateCartUseCase yields null, the call returns Failure.ServerError without
        // reaching the repository.
        getOrCreateCartUseCase.invoke()?.let { cartId ->
            return checkoutRepository.setCityOnCart(cartId, cityId, cityValue)
        }
        return Either.Left(Failure.ServerError())
    }
}
