/*
 * Adds a list of recommended products to the current cart through the checkout repository, after
 * first getting or creating a cart id.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct

class AddRecommendedProductsToCartUseCase @Inject constructor(
    private val checkoutRepository: CheckoutRepository,
    private val getOrCreateCartUseCase: GetOrCreateCartUseCase
) {

  operator fun invoke(products: List<RecommendedProduct>): Either<Failure, Any?> {
    // Without a cart id there is nothing to add to, so the repository is never called and a
    // ServerError is returned.
    val cartId = getOrCreateCartUseCase() ?: return Either.Left(Failure.ServerError())
    return checkoutRepository.addRecommendedProductsToCart(
        cartId = cartId,
        products = products,
    )
  }
}
