/*
 * Runs whole checkouts for seeded customers, starting from the launcher. One test covers a cash
 * delivery followed by order success and a review. Another covers payment and promo mistakes, then
 * a card payment that fails and later succeeds. Two more cover hosted payment pages that report
 * unpaid, and the last a saved address chosen from the address list. Activity results never flow
 * by themselves here, so each test passes a finished screen's result code and intent to the screen
 * that started it, and launches the intents returned by settle as the next activity. The payment
 * SDK's static testResult is set by one test and cleared after each test, so every test starts
 * with it unset.
 */
package ua.raldara.delivery.checkout

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.payment_result.Bill
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.dialog.ErrorDialog
import ua.raldara.delivery.eventually
import ua.raldara.delivery.launch
import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutActivity
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutFragment
import ua.raldara.delivery.presentation.ui.main.checkout.OrderSuccessActivity
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.BonusInputDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CheckoutPaymentDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.PromoCodeDialog
import ua.raldara.delivery.presentation.ui.main.checkout.payment.ConfirmDialogFragment
import ua.raldara.delivery.presentation.ui.main.checkout.payment.PaymentWebViewActivity
import ua.raldara.delivery.presentation.ui.rate_us.RateUsBottomDialog
import ua.raldara.delivery.presentation.ui.rate_us.ReviewThanksBottomDialog
import ua.raldara.delivery.recordAnalytics
import ua.raldara.delivery.settle
import ua.raldara.delivery.shownTexts

/** Jobs 26 to 30 from the launcher: the seed's checkout customers 4 to 7 and 10, cart tab, Checkout (stand-in backend). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutTest {

    @After
    fun unpaid() {
        VelvetecSDK.testResult = null
    }

    /**
     * Flattens the fragment tree depth-first, listing each fragment and then everything under its
     * child manager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * There is no filter on resumed fragments here, so a second instance of T anywhere in the tree
     * makes single throw.
     */
    private inline fun <reified T : Fragment> Activity.shown(): T =
        eventually(this) { (this as FragmentActivity).supportFragmentManager.all().filterIsInstance<T>().single() }

    private fun texts(activity: Activity) = shownTexts(activity.window.decorView)

    /**
     * Takes the first shown deliveryAddress text in the tree, or an empty string while none is
     * shown, so the callers' checks can keep polling.
     */
    private fun address(checkout: Activity) = checkout.window.decorView.views()
        .filter { it.id == R.id.deliveryAddress && it.isShown }.map { (it as TextView).text.toString() }.firstOrNull().orEmpty()

    /**
     * Opens the payment dialog, picks the option by its label, applies, and waits until the chosen
     * label shows on the checkout.
     */
    private fun choosePayment(checkout: Activity, title: String) {
        tap(checkout.shown<CheckoutFragment>().requireView().requireViewById(R.id.paymentTypeLayout))
        settle(checkout)
        val dialog = checkout.shown<CheckoutPaymentDialog>().requireView()
        tap(dialog.text(title).clickable())
        // The dialog sets its apply listener 500 ms after it opens.
        eventually(checkout) { assertTrue(dialog.requireViewById<View>(R.id.apply).hasOnClickListeners()) }
        tap(dialog.requireViewById(R.id.apply))
        settle(checkout)
        eventually(checkout) { assertTrue(texts(checkout).contains(title)) }
    }

    private fun placeOrder(checkout: Activity) {
        tap(checkout.shown<CheckoutFragment>().requireView().requireViewById(R.id.order))
        // The order request and its outcome get 3000 ms to settle.
        settle(checkout, 3000)
    }

    @Test
    fun deliveryToTheDefaultAddressPlacesACashOrderThenOrderSuccessAndReview() {
        val events = recordAnalytics()
        val opened = openCheckout(4)
        val first = opened.checkout
        // Addresses load after the checkout opens, so the check is retried.
        eventually(first) { assertTrue(address(first), address(first).contains("Хрещатик")) }
        // The cart had no shipping method: the courier fee (70 under the free-delivery 800) is in the first summary.
        eventually(first) { assertTrue(texts(first).toString(), texts(first).containsAll(listOf("Марія", "(066) 111-00-44", "3 products", "787", "70", "857"))) }
        eventually(first) { assertTrue(texts(first).toString(), texts(first).any { it.startsWith("Estimated delivery time: 1 h") }) }
        // 30 bonuses applied, then checkout closed and opened again: its first load cancels them, and the
        // courier address now on the cart is estimated again.
        first.requireViewById<View>(R.id.bonusSwitch).performClick()
        val bonus = first.shown<BonusInputDialog>().requireView()
        bonus.requireViewById<TextView>(R.id.bonusInput).text = "30"
        tap(bonus.requireViewById(R.id.apply))
        // Worked: 857 minus 30 leaves 827, which shows the bonuses were applied.
        eventually(first) { assertTrue(texts(first).toString(), texts(first).contains("827")) }
        (first as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(first.isFinishing)
        val main = opened.main
        shadowOf(main).receiveResult(opened.intent, shadowOf(first).resultCode, shadowOf(first).resultIntent)
        val again = checkoutFromCart(main)
        val checkout = again.checkout
        eventually(checkout) { assertTrue(texts(checkout).toString(), texts(checkout).any { it.startsWith("Estimated delivery time: 1 h") }) }
        // The total is back at 857 and the bonus container is hidden, so the earlier 30 were not
        // kept.
        eventually(checkout) { assertTrue(texts(checkout).toString(), texts(checkout).contains("857") && !checkout.requireViewById<View>(R.id.bonusContainer).isShown) }
        shot("checkout-delivery", checkout.window.decorView)
        choosePayment(checkout, "Готівкою кур'єру")
        placeOrder(checkout)
        eventually(checkout) { assertTrue(checkout.isFinishing) }
        val result = shadowOf(checkout)
        val number = CheckoutActivity.getOrderId(result.resultIntent)!!
        // Comparing sets ignores how often each event fired, so the two checkout opens may log
        // beginCheckout twice.
        assertEquals(setOf("beginCheckout", "addPaymentInfo", "purchase"), events.toSet())

        // The cart's checkout result opens order success on the orders tab (job 30).
        shadowOf(main).receiveResult(again.intent, result.resultCode, result.resultIntent)
        // The main screen answers the result by starting order success, and settle returns that
        // intent.
        val next = settle(main, 3000)!!
        assertEquals(OrderSuccessActivity::class.java.name, next.component!!.className)
        val success = launch(next)
        settle(success)
        // The message joins the order number and the estimated time with a newline.
        assertTrue(texts(success).toString(), texts(success).contains("Your order #$number has been accepted.\nEstimated delivery time: 60 min"))
        val rate = success.shown<RateUsBottomDialog>()
        shot("order-success-rate-us", rate.requireDialog().window!!.decorView)
        // The rating option is found by its view tag.
        tap(rate.requireView().findViewWithTag("id_4"))
        settle(success)
        rate.requireView().requireViewById<TextView>(R.id.comment).text = "Смачно, але довго"
        // Sending the review replaces the rate dialog with the thanks dialog.
        tap(rate.requireView().requireViewById(R.id.send))
        settle(success)
        val thanks = success.shown<ReviewThanksBottomDialog>()
        shot("order-success-thanks", thanks.requireDialog().window!!.decorView)

        // The cart is empty and the order is listed.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
        settle(main)
        // A missing badge counts as 0, so an empty cart passes whether the badge is removed or
        // shows zero.
        eventually(main) { assertEquals(0, main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).getBadge(R.id.nav_graph_cart)?.number ?: 0) }
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_delivery
        settle(main)
        // The orders list sits under the delivery tab's graph.
        eventually(main) { assertTrue(texts(main).toString(), texts(main).contains("Order #$number")) }
        shot("orders-after-checkout", main.window.decorView)
    }

    @Test
    fun missingPaymentAndWrongPromoShowTheirMessagesCardUnpaidRestoresTheCartPaidFinishes() {
        val opened = openCheckout(5)
        val checkout = opened.checkout
        eventually(checkout) { assertTrue(address(checkout), address(checkout).contains("Хрещатик")) }
        // Mistakes the code checks: no payment method, a wrong promo code; then a right one.
        placeOrder(checkout)
        eventually(checkout) { assertTrue(texts(checkout).contains(checkout.getString(R.string.checkout_choose_payment))) }
        tap(checkout.shown<CheckoutFragment>().requireView().requireViewById(R.id.paymentPromocode))
        settle(checkout)
        val promo = checkout.shown<PromoCodeDialog>().requireView()
        promo.requireViewById<TextView>(R.id.promocode).text = "WRONG"
        tap(promo.requireViewById(R.id.apply))
        // The error text appears inside the promo dialog, not on the checkout.
        eventually(checkout) { assertTrue(shownTexts(promo).toString(), shownTexts(promo).contains("Промокод «WRONG» не знайдено")) }
        shot("checkout-promo-wrong", checkout.shown<PromoCodeDialog>().requireDialog().window!!.decorView)
        promo.requireViewById<TextView>(R.id.promocode).text = "SUSHI10"
        tap(promo.requireViewById(R.id.apply))
        settle(checkout, 3000)
        // 10% off 1137: the discount line and the total (digits only, the price format groups them).
        eventually(checkout) { assertTrue(texts(checkout).toString(), texts(checkout).containsAll(listOf("Знижка 10% на замовлення", "SUSHI10"))) }
        // Worked: 113.70 off 1137 leaves 1023.30, and both figures must be among the shown texts.
        assertTrue(texts(checkout).map { it.filter { c -> c.isDigit() || c == '.' } }.containsAll(listOf("113.70", "1023.30")))

        // The card stand-in answers unpaid: the failure shows and the cart is restored.
        choosePayment(checkout, "Карткою онлайн")
        placeOrder(checkout)
        // The failure arrives as an ErrorDialog fragment that carries the payment_failed string.
        val failure = checkout.shown<ErrorDialog>()
        assertTrue(shownTexts(failure.requireView()).toString(), shownTexts(failure.requireView()).contains(checkout.getString(R.string.payment_failed)))
        shot("checkout-card-failed", failure.requireDialog().window!!.decorView)
        failure.dismiss()
        // After the dialog is dismissed, the cart reload gets 3000 ms.
        settle(checkout, 3000)
        eventually(checkout) { assertTrue(texts(checkout).toString(), texts(checkout).contains("3 products")) }
        assertTrue(!checkout.isFinishing)
        // The reloaded cart's address keeps the chosen city, so the saved addresses are still offered.
        eventually(checkout) { assertTrue(checkout.shown<CheckoutFragment>().requireView().requireViewById<View>(R.id.chooseSavedAddress).isShown) }

        // Paid (set by this test alone): the result is posted, the order confirmed, checkout finishes with it.
        VelvetecSDK.testResult = PaymentResult.SuccessResult(Bill("bill-1", null, "https://receipt.example/1", "token-1"))
        placeOrder(checkout)
        eventually(checkout) { assertTrue(checkout.isFinishing) }
        // The order id in the checkout's result must not be empty.
        assertTrue(CheckoutActivity.getOrderId(shadowOf(checkout).resultIntent)!!.isNotEmpty())
    }

    @Test
    fun liqPayPageAnswersUnpaidBackAsksToConfirmTheOrderCheckedTheCartRestored() {
        val checkout = openCheckout(6).checkout
        eventually(checkout) { assertTrue(texts(checkout).toString(), texts(checkout).contains("3 products")) }
        choosePayment(checkout, "LiqPay")
        tap(checkout.shown<CheckoutFragment>().requireView().requireViewById(R.id.order))
        // Ordering starts the payment page activity, and settle, given 10 000 ms here, returns its
        // intent.
        val page = settle(checkout, 10_000)!!
        // The form is posted to the backend's payment page, whose URL the web view then loads.
        val liqpay = launch(page)
        val webView = liqpay.requireViewById<WebView>(R.id.webView)
        val loaded = eventually(liqpay) { shadowOf(webView).lastLoadedUrl!! }
        // Only the ends of the URL are checked: the backend's base at the start and the pay path
        // at the end.
        assertTrue(loaded, loaded.startsWith(BuildConfig.BASE_URL) && loaded.endsWith("/pay"))
        (liqpay as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val confirm = liqpay.shown<ConfirmDialogFragment>()
        tap(confirm.requireView().requireViewById(R.id.stay))
        settle(liqpay)
        assertTrue(!liqpay.isFinishing)

        // The page answers unpaid by sending the browser to the failure URL.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(page.getStringExtra("failure_url")!!)))
        // Handling the failure URL finishes the payment page.
        assertTrue(liqpay.isFinishing)
        shadowOf(checkout).receiveResult(page, shadowOf(liqpay).resultCode, shadowOf(liqpay).resultIntent)
        // customerOrder says failed: checkout stays with the cart restored, which a cash order then empties.
        settle(checkout, 3000)
        assertTrue(!checkout.isFinishing)
        eventually(checkout) { assertTrue(texts(checkout).toString(), texts(checkout).contains("3 products")) }
        // An unpaid answer from the page shows no error dialog, unlike the card failure in the
        // previous test.
        assertTrue((checkout as FragmentActivity).supportFragmentManager.all().none { it is ErrorDialog })
        choosePayment(checkout, "Готівкою кур'єру")
        placeOrder(checkout)
        eventually(checkout) { assertTrue(checkout.isFinishing) }
    }

    /** The web view's request for [url], as a page's redirect gives it. */
    private fun request(url: String) = object : WebResourceRequest {
        // Only a GET main-frame request with no gesture and no headers is modelled here.
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun cardOnTheBanksHostedPageAnswersUnpaidTheOrderCheckedTheCartRestored() {
        val checkout = openCheckout(10).checkout
        choosePayment(checkout, "Карткою онлайн")
        tap(checkout.shown<CheckoutFragment>().requireView().requireViewById(R.id.order))
        val page = settle(checkout, 10_000)!!
        assertEquals(PaymentWebViewActivity::class.java.name, page.component!!.className)
        // The order model travels as a parcelable extra named "order", and its payment and failure
        // URLs drive the rest of the test.
        val order = IntentCompat.getParcelableExtra(page, "order", OrderInformationModel::class.java)!!
        val web = launch(page)
        val webView = web.requireViewById<WebView>(R.id.webView)
        // The browser's part (a web view runs no page here): the billing page answers unpaid, then its script goes to the failure URL.
        URL(order.paymentUrl).readText()
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(order.failureUrl!!)))
        // This page finishes after a delay, so the test polls for it.
        eventually(web) { assertTrue(web.isFinishing) }
        shadowOf(checkout).receiveResult(page, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        settle(checkout, 3000)
        assertTrue(!checkout.isFinishing)
        // This customer's restored cart holds two products.
        eventually(checkout) { assertTrue(texts(checkout).toString(), texts(checkout).contains("2 products")) }
    }

    @Test
    fun theChosenNonDefaultSavedAddressShowsInTheDeliveryTab() {
        val checkout = openCheckout(7).checkout
        eventually(checkout) { assertTrue(address(checkout), address(checkout).contains("Хрещатик")) }
        val choose = checkout.shown<CheckoutFragment>().requireView().requireViewById<View>(R.id.chooseSavedAddress)
        eventually(checkout) { assertTrue(choose.isShown) }  // once the saved addresses are loaded
        tap(choose)
        // The saved-address button starts the address list, and settle returns its intent.
        val intent = settle(checkout)!!
        val saved = launch(intent)
        // The default address first, then the others.
        eventually(saved) { texts(saved).let { assertTrue(it.toString(), it.indexOf("Дім") in 0 until it.indexOf("Робота")) } }
        // Tapping a row selects it, and the bottom button then finishes the list with that
        // selection as its result.
        tap(saved.window.decorView.text("Робота").clickable())
        tap(saved.requireViewById(R.id.addNewAddress))
        assertTrue(saved.isFinishing)
        shadowOf(checkout).receiveResult(intent, shadowOf(saved).resultCode, shadowOf(saved).resultIntent)
        eventually(checkout) { assertTrue(address(checkout), address(checkout).contains("Драгоманова")) }
        settle(checkout, 3000)
        // Checked again after 3000 ms, so a later reload cannot have put the default address back.
        assertTrue(address(checkout), address(checkout).contains("Драгоманова"))
    }
}
