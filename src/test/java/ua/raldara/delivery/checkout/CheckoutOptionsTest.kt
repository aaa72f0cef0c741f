package ua.raldara.delivery.checkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.dialog.BottomListDialog
import ua.raldara.delivery.eventually
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutActivity
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutFragment
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.BonusInputDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CheckoutPaymentDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.PromoCodeDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.RecommendedProductsDialog
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.SelfGetAddressesDialog
import ua.raldara.delivery.settle
import ua.raldara.delivery.shownTexts

/** Job 26's options from the launcher: seed checkout customers 6 (delivery at a time) and 7 (self-pickup), cart tab, Checkout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutOptionsTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified T : Fragment> Activity.shown(): T =
        eventually(this) { (this as FragmentActivity).supportFragmentManager.all().filterIsInstance<T>().single { it.isResumed } }

    private fun Activity.screen() = shown<CheckoutFragment>().requireView()

    private fun total(checkout: Activity) =
        checkout.requireViewById<View>(R.id.grandTotal).requireViewById<TextView>(R.id.price).text.filter { it.isDigit() || it == '.' }.toString().toDouble()

    /** The row of a list or dialog showing [text], for its own buttons. */
    private fun View.row(text: String, id: Int): View = generateSequence(text(text)) { it.parent as? View }.first { it.findViewById<View>(id) != null }

    private fun pick(checkout: Activity, picker: Int, index: Int): String {
        tap(checkout.screen().requireViewById(picker))
        val list = checkout.shown<BottomListDialog>().requireView().requireViewById<RecyclerView>(R.id.list)
        val text = shownTexts(list.getChildAt(index))[0]
        tap(list.getChildAt(index).clickable())
        settle(checkout)
        return text
    }

    private fun placeCashOrder(checkout: Activity): String {
        tap(checkout.screen().requireViewById(R.id.paymentTypeLayout))
        settle(checkout)
        val dialog = checkout.shown<CheckoutPaymentDialog>().requireView()
        tap(dialog.text("Готівкою кур'єру").clickable())
        tap(dialog.requireViewById(R.id.apply))
        settle(checkout)
        tap(checkout.screen().requireViewById(R.id.order))
        eventually(checkout) { assertTrue(shownTexts(checkout.window.decorView).toString(), checkout.isFinishing) }
        return CheckoutActivity.getOrderId(shadowOf(checkout).resultIntent)!!
    }

    /** The placed order as the backend stored it (customerOrder, the customer's token). */
    private fun backendOrder(n: Int, number: String): String {
        val query = "{customerOrder(increment_id:\"$number\"){shipping_method_type shipping_address{custom_attributes{value}} delivery_time cutlery items{sku}}}"
        val connection = URL(BuildConfig.BASE_URL + "graphql/?query=" + URLEncoder.encode(query, "UTF-8")).openConnection()
        connection.setRequestProperty("Authorization", "Bearer seed-token-customer-$n")
        return connection.getInputStream().reader().readText()
    }

    @Test
    fun selfPickupFromAChosenPointPlacesAPickupOrder() {
        val checkout = openCheckout(7).checkout
        settle(checkout)
        val tabs = checkout.screen().requireViewById<TabLayout>(R.id.deliveryTabs)
        tap(tabs.getTabAt(1)!!.view)
        settle(checkout, 3000)
        tap(checkout.screen().requireViewById(R.id.chooseRestaurantAddress))
        val points = checkout.shown<SelfGetAddressesDialog>()
        eventually(checkout) { assertTrue(shownTexts(points.requireView()).containsAll(listOf("Ресторан на Хрещатику", "Ресторан на Позняках"))) }
        tap(points.requireView().text("Ресторан на Позняках").clickable())
        tap(points.requireView().requireViewById(R.id.confirm))
        settle(checkout, 3000)
        eventually(checkout) { assertEquals("Ресторан на Позняках", checkout.screen().requireViewById<TextView>(R.id.chooseRestaurantAddress).text.toString()) }

        val order = backendOrder(7, placeCashOrder(checkout))
        listOf("\"shipping_method_type\":\"selfget\"", "\"Ресторан на Позняках\"").forEach { assertTrue(order, order.contains(it)) }
    }
}
