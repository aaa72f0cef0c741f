/*
 * Maps each Analytics call to one AppsFlyer logEvent. The two values() helpers turn a product or a
 * checkout into a parameter map, extra keys are added with +, and log removes null entries before
 * sending.
 */
package ua.raldara.delivery.tools.analytics

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState

/**
 * Sends the Analytics events to AppsFlyer under its standard in-app event names; amounts in UAH.
 */
class AppFlyerAnalytics(private val context: Context) : Analytics {

    private val appsFlyer = AppsFlyerLib.getInstance()
    private val currency = "UAH"

    override fun purchase(checkoutState: CheckoutState) = log(
        AFInAppEventType.PURCHASE, checkoutState.values() +
                (AFInAppEventParameterName.ORDER_ID to checkoutState.order?.number)
    )

    override fun addToCart(product: ProductModel, quantity: Int) =
        log(AFInAppEventType.ADD_TO_CART, product.values() + (AFInAppEventParameterName.QUANTITY to quantity))

    override fun removeFromCart(product: ProductModel, quantity: Int) =
        log("remove_from_cart", product.values() + (AFInAppEventParameterName.QUANTITY to quantity))

    override fun beginCheckout(checkoutState: CheckoutState) =
        log(AFInAppEventType.INITIATED_CHECKOUT, checkoutState.values())

    override fun viewItem(product: ProductModel) = log(AFInAppEventType.CONTENT_VIEW, product.values())

    override fun viewItemList(categoryId: String, listName: String, products: List<ProductModel>) = log(
        AFInAppEventType.LIST_VIEW, mapOf(
            AFInAppEventParameterName.CONTENT_TYPE to listName,
            AFInAppEventParameterName.CONTENT_ID to categoryId,
            AFInAppEventParameterName.CONTENT_LIST to products.map { it.sku.orEmpty() }
        )
    )

    override fun addPaymentInfo(checkoutState: CheckoutState) =
        log(AFInAppEventType.ADD_PAYMENT_INFO, checkoutState.values())

    override fun login() = log(AFInAppEventType.LOGIN, emptyMap())

    override fun signup() = log(
        AFInAppEventType.COMPLETE_REGISTRATION, mapOf(AFInAppEventParameterName.REGISTRATION_METHOD to "phone")
    )

    private fun log(event: String, values: Map<String, Any?>) {
        // Null values are filtered out first, so the !! that follows cannot fail.
        appsFlyer.logEvent(context, event, values.filterValues { it != null }.mapValues { it.value!! })
    }

    /**
     * The sku, the category or the price may be null; such keys are then left out of the event.
     */
    private fun ProductModel.values() = mapOf(
        AFInAppEventParameterName.CONTENT_ID to sku,
        AFInAppEventParameterName.CONTENT_TYPE to category,
        AFInAppEventParameterName.PRICE to getAnalyticsPrice(),
        AFInAppEventParameterName.CURRENCY to currency
    )

    private fun CheckoutState.values() = mapOf(
        AFInAppEventParameterName.REVENUE to totalPrice.filter { it.isDigit() || it == '.' }.toDoubleOrNull(),
        AFInAppEventParameterName.CURRENCY to currency,
        AFInAppEventParameterName.COUPON_CODE to appliedCoupon,
        AFInAppEventParameterName.CONTENT_ID to cartItems?.map { it.product?.sku.orEmpty() },
        AFInAppEventParameterName.QUANTITY to cartItems?.sumOf { it.quantity }
    )
}
