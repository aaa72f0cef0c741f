/*
 * Function object that passes a possibly null list of recommended products to the fragment.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct

internal class RecommendedProductsHandler(
    private val fragment: CheckoutFragment
) : (List<RecommendedProduct>?) -> Unit {
    override fun invoke(items: List<RecommendedProduct>?) {
        fragment.handleRecommendedProducts(items)
    }
}
