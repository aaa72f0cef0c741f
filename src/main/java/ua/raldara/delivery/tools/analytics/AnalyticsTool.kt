/*
 * Forwards each analytics event to every backend in a list, so callers report it once. Each
 * override wraps its call in a lambda and passes it to callMethod, which runs it on each stored
 * backend in list order.
 */
package ua.raldara.delivery.tools.analytics

import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState

class AnalyticsTool(analytics: List<Analytics>) : Analytics {
    /**
     * Drops composites of this type so events never pass through a nested AnalyticsTool.
     */
    private val allAnalytics: List<Analytics> = analytics.filterNot { it is AnalyticsTool }

    override fun purchase(checkoutState: CheckoutState) {
        callMethod { it.purchase(checkoutState) }
    }

    override fun addToCart(product: ProductModel, quantity: Int) {
        callMethod { it.addToCart(product, quantity) }
    }

    override fun removeFromCart(product: ProductModel, quantity: Int) {
        callMethod { it.removeFromCart(product, quantity) }
    }

    override fun beginCheckout(checkoutState: CheckoutState) {
        callMethod { it.beginCheckout(checkoutState) }
    }

    override fun viewItem(product: ProductModel) {
        callMethod { it.viewItem(product) }
    }

    override fun viewItemList(categoryId: String, listName: String, products: List<ProductModel>) {
        callMethod { it.viewItemList(categoryId, listName, products) }
    }

    override fun addPaymentInfo(checkoutState: CheckoutState) {
        callMethod { it.addPaymentInfo(checkoutState) }
    }

    override fun login() {
        callMethod { it.login() }
    }

    override fun signup() {
        callMethod { it.signup() }
    }

    /**
     * An exception thrown by one backend ends the loop, so backends later in the list miss that
     * event.
     */
    private fun callMethod(action: (analytics: Analytics) -> Unit) {
        allAnalytics.forEach {
            action.invoke(it)
        }
    }
}
