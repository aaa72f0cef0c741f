/*
 * Fetches one product by its numeric id from the products repository and returns the result
 * unchanged, which may be null.
 */
package ua.raldara.delivery.interactors

import javax.inject.Inject
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.ProductsRepository
import ua.raldara.delivery.presentation.model.product.ProductModel

class FetchProductUseCase @Inject constructor(
    private val productsRepository: ProductsRepository
) {

  operator fun invoke(id: Int): Either<Failure, ProductModel?> =
      productsRepository.fetchProductById(id)
}
