package ua.raldara.delivery.startup

import com.microsoft.clarity.Clarity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.launch
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.tools.analytics.Analytics
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.analytics.AppFlyerAnalytics
import ua.raldara.delivery.tools.analytics.FirebaseAnalytics

/** The analytics the started app holds: Clarity from the splash, and the AnalyticsTool the screens send their events to. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun splashStartsClarityAndScreenEventsReachFirebaseAndAppsFlyer() {
        launch()
        assertEquals(BuildConfig.CLARITY_PROJECT_ID, Clarity.config?.projectId)

        val koin = GlobalContext.get()
        assertEquals(setOf(FirebaseAnalytics::class, AppFlyerAnalytics::class), koin.getAll<Analytics>().map { it::class }.toSet())
        val product = ProductModel(
            id = 1001, uid = "MTAwMQ==", sku = "rol-filadelfiia", image = null, imageResolution = null, listingImage = null,
            listingImageResolution = null, mediaGallery = null, name = "Рол Філадельфія", category = "Роли",
            price = BigDecimal("329"), configurableOptionPreselectUid = "", configurableOptions = null, variants = null, options = null
        )
        val item = CartItemModel(
            uid = "1", quantity = 2, product = product, errors = null, id = "1", price = BigDecimal("658"), priceWithTax = null,
            configurableOptions = null, options = null, isSauce = false, sauceFreeQty = 0, productPrice = BigDecimal("329"), isGiftProduct = false
        )
        val checkout = CheckoutState(cartItems = listOf(item), totalPrice = "1 316.50", shippingAmount = "50")
        // Each event as its screen sends it; an error in either target would reach the screen.
        koin.get<AnalyticsTool>().run {
            viewItemList("10", "Роли", listOf(product))
            viewItem(product)
            addToCart(product, 2)
            removeFromCart(product, 1)
            beginCheckout(checkout)
            addPaymentInfo(checkout)
            purchase(checkout)
        }
    }
}
