/*
 * Defines the events an analytics backend receives, from item views and cart changes through
 * checkout to purchase, plus login and signup.
 */
package ua.raldara.delivery.tools.analytics

import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState

interface Analytics {
    fun purchase(checkoutState: CheckoutState)
    fun addToCart(product: ProductModel, quantity: Int)
    fun removeFromCart(product: ProductModel, quantity: Int)
    fun beginCheckout(checkoutState: CheckoutState)
    fun viewItem(product: ProductModel)
    fun viewItemList(categoryId: String, listName: String, products: List<ProductModel>)
    fun addPaymentInfo(checkoutState: CheckoutState)
    fun login()
    fun signup()

    /**
     * Prefers specialPrice, then price, then 0.0; e.g. a null specialPrice with price 120 gives
     * 120.0.
     */
    fun ProductModel.getAnalyticsPrice(): Double {
        return specialPrice?.toDouble() ?: price?.toDouble() ?: 0.0
    }
}
