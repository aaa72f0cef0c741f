/*
 * Turns shop events (product views, adding to cart, checkout steps, payment choice, purchase,
 * login and sign-up) into Firebase Analytics events. Each method builds a Bundle and passes it to
 * one logger fetched from the context. Checkout-based events share a helper that turns cart items
 * into item bundles with quantity and price. Product events use a shorter item bundle without
 * price. Money strings are stripped to digits and separators before they are parsed, the currency
 * is fixed, and removeFromCart sends nothing.
 */
package ua.raldara.delivery.tools.analytics

import android.content.Context

import androidx.core.os.bundleOf

import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState

class FirebaseAnalytics(context: Context) : Analytics {

    /**
     * Looked up once when the object is built, so every event goes through the same Firebase
     * instance.
     */
    private val logger = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)

    private val currency = "UAH"
    private val authMethod = "phone"

    override fun purchase(checkoutState: CheckoutState) {
        // A null cart still sends an "items" key, holding an empty list.
        val products = checkoutState.cartItems?.toProductsFirebaseAnalyticsBundle() ?: listOf()
        // Every character other than a digit, '.' or ',' is dropped before parsing, so "1 250.00
        // UAH" becomes "1250.00" and then 1250.0.
        val totalPriceFormatted = checkoutState.totalPrice.toDoubleFormatted()
        val coupon = checkoutState.appliedCoupon
        val transactionId = checkoutState.order?.number
        // A missing shipping amount is sent as 0.0, so the "shipping" key is always present.
        val shipping = checkoutState.shippingAmount?.toDoubleFormatted() ?: 0.0
        // coupon, destination and transaction_id go into the bundle even when null, since bundleOf
        // accepts null values.
        val destination = checkoutState.selectedCity

        val bundle = bundleOf(
            "currency" to currency,
            "coupon" to coupon,
            "destination" to destination,
            "transaction_id" to transactionId,
            "items" to products
        )
        // "value" and "shipping" are stored as Doubles, the numeric type this event reads for
        // money.
        bundle.putDouble("value", totalPriceFormatted)
        bundle.putDouble("shipping", shipping)

        logger.logEvent("purchase", bundle)
    }

    override fun addToCart(product: ProductModel, quantity: Int) {
        // Only this item's bundle carries the quantity, taken from the argument rather than from a
        // cart.
        val bundle = product.toFirebaseBundle()
        bundle.putLong("quantity", quantity.toLong())
        val analyticsBundle = bundleOf(
            "currency" to currency,
            "items" to listOf(bundle)
        )
        // The value is the unit price times the quantity added, for example 45.5 × 3 = 136.5.
        analyticsBundle.putDouble("value", product.getAnalyticsPrice() * quantity)
        logger.logEvent("add_to_cart", analyticsBundle)
    }

    override fun removeFromCart(product: ProductModel, quantity: Int) {
        // Not logged to Firebase
    }

    override fun beginCheckout(checkoutState: CheckoutState) {
        val products = checkoutState.cartItems?.toProductsFirebaseAnalyticsBundle() ?: listOf()
        val totalPriceFormatted = checkoutState.totalPrice.toDoubleFormatted()
        val coupon = checkoutState.appliedCoupon

        val bundle = bundleOf(
            "currency" to currency,
            "coupon" to coupon,
            "items" to products
        )

        bundle.putDouble("value", totalPriceFormatted)

        logger.logEvent("begin_checkout", bundle)
    }

    override fun viewItem(product: ProductModel) {
        val bundle = listOf(product.toFirebaseBundle())
        val analyticsBundle = bundleOf(
            "currency" to currency,
            "items" to bundle
        )
        analyticsBundle.putDouble("value", product.getAnalyticsPrice())
        logger.logEvent("view_item", analyticsBundle)
    }

    override fun viewItemList(
        categoryId: String,
        listName: String,
        products: List<ProductModel>
    ) {
        // Unlike the other product events, this list event sends no currency and no value.
        val bundle = products.map { it.toFirebaseBundle() }
        logger.logEvent("view_item_list", bundleOf(
            "item_list_id" to categoryId,
            "item_list_name" to listName,
            "items" to bundle
        ))
    }

    override fun addPaymentInfo(checkoutState: CheckoutState) {
        val products = checkoutState.cartItems?.toProductsFirebaseAnalyticsBundle() ?: listOf()
        val totalPriceFormatted = checkoutState.totalPrice.toDoubleFormatted()
        // A null payment method gives a null "payment_type" entry instead of leaving the key out.
        val selectedPaymentMethodTitle = checkoutState.selectedPaymentMethod?.title
        val coupon = checkoutState.appliedCoupon

        val bundle = bundleOf(
            "currency" to currency,
            "coupon" to coupon,
            "items" to products,
            "payment_type" to selectedPaymentMethodTitle
        )

        bundle.putDouble("value", totalPriceFormatted)

        logger.logEvent("add_payment_info", bundle)
    }

    override fun login() {
        // Login and sign-up both report the fixed "phone" method, so the events carry no data from
        // the caller.
        logger.logEvent("login", bundleOf("method" to authMethod))
    }

    override fun signup() {
        logger.logEvent("sign_up", bundleOf("method" to authMethod))
    }

    /**
     * A null sku becomes an empty string here, while the cart helper below passes a null sku
     * through unchanged.
     */
    private fun ProductModel.toFirebaseBundle() = bundleOf(
        "item_id" to sku.orEmpty(),
        "item_name" to name,
        "item_category" to category
    )

    private fun List<CartItemModel>.toProductsFirebaseAnalyticsBundle() = map { cartItem ->
        val product = cartItem.product

        val bundle = bundleOf(
            "item_id" to product?.sku,
            "item_name" to product?.name,
            "item_category" to product?.category
        )

        bundle.putLong("quantity", cartItem.quantity.toLong())
        // Each cart line gets its own quantity, and its price falls back to 0.0 when productPrice
        // is null.
        bundle.putDouble("price", cartItem.productPrice?.toDouble() ?: 0.0)

        return@map bundle
    }

    // Keeps only digits and separators before parsing
    private fun String.toDoubleFormatted() = filter { it.isDigit() || it == '.' || it == ',' }.toDouble()
}
