/*
 * Covers checkout options for two seeded customers. The first test places a timed courier order
 * with a recommended product, bonuses, a promo code that is applied and removed, and cutlery. The
 * second places a self-pickup order from a chosen point, and the third makes the same pickup
 * choice after the checkout was recreated with its payment dialog open. Fragments are found by
 * walking every fragment manager in the tree and keeping the single resumed instance of the wanted
 * type, because the checkout screen and its dialogs are nested fragments. placeCashOrder returns
 * the order number from the finished checkout's result, and backendOrder fetches that order so the
 * tests can check its stored shipping method, items and time in the JSON.
 */
package ua.raldara.delivery.checkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.R
import ua.raldara.delivery.backendQuery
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

/** Job 26's options from the launcher: seed checkout customers 8 (delivery at a time) and 9 (self-pickup), cart tab, Checkout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutOptionsTest {

    /**
     * Flattens the tree depth-first, listing each fragment and then everything under its child
     * manager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * The isResumed filter skips a paused or closing instance of the same type; single throws when
     * no instance or more than one matches.
     */
    private inline fun <reified T : Fragment> Activity.shown(): T =
        eventually(this) { (this as FragmentActivity).supportFragmentManager.all().filterIsInstance<T>().single { it.isResumed } }

    private fun Activity.screen() = shown<CheckoutFragment>().requireView()

    /**
     * Keeps only digits and dots, so a grouped price such as '1 023.30' followed by a currency
     * becomes 1023.30.
     */
    private fun total(checkout: Activity) =
        checkout.requireViewById<View>(R.id.grandTotal).requireViewById<TextView>(R.id.price).text.filter { it.isDigit() || it == '.' }.toString().toDouble()

    /** The row of a list or dialog showing [text], for its own buttons. */
    private fun View.row(text: String, id: Int): View = generateSequence(text(text)) { it.parent as? View }.first { it.findViewById<View>(id) != null }

    /**
     * Opens the picker's bottom list and clicks the option at index, returning the label it showed
     * so the test can later look for it on the checkout screen.
     */
    private fun pick(checkout: Activity, picker: Int, index: Int): String {
        tap(checkout.screen().requireViewById(picker))
        val list = checkout.shown<BottomListDialog>().requireView().requireViewById<RecyclerView>(R.id.list)
        val choice = eventually(checkout) { list.getChildAt(index).requireViewById<TextView>(R.id.radioButton) }
        val text = choice.text.toString()
        // A plain performClick, without tap's clock advance or its check for a listener.
        choice.performClick()
        settle(checkout)
        return text
    }

    /**
     * Chooses cash to the courier, applies, orders and waits for the checkout to finish; the
     * assertion message lists the shown texts, so a failure shows what the screen said instead.
     */
    private fun placeCashOrder(checkout: Activity): String {
        tap(checkout.screen().requireViewById(R.id.paymentTypeLayout))
        settle(checkout)
        val dialog = checkout.shown<CheckoutPaymentDialog>().requireView()
        // The payment option's label is a text view, and clickable climbs from it to the row that
        // takes the tap.
        tap(dialog.text("Готівкою кур'єру").clickable())
        tap(dialog.requireViewById(R.id.apply))
        settle(checkout)
        tap(checkout.screen().requireViewById(R.id.order))
        eventually(checkout) { assertTrue(shownTexts(checkout.window.decorView).toString(), checkout.isFinishing) }
        // The order id is read from the checkout's result intent through CheckoutActivity's own
        // reader.
        return CheckoutActivity.getOrderId(shadowOf(checkout).resultIntent)!!
    }

    /** The placed order as the backend stored it (customerOrder, the customer's token). */
    private fun backendOrder(n: Int, number: String) = backendQuery(
        "{customerOrder(increment_id:\"$number\"){shipping_method_type shipping_address{custom_attributes{value}} delivery_time cutlery items{sku}}}",
        "seed-token-customer-$n"
    )

    @Test
    fun deliveryAtAChosenTimeWithCutleryBonusesPromoRemovedAndARecommendedProduct() {
        val checkout = openCheckout(8).checkout
        // The products recommended as checkout opens: one Каппа макі joins the cart.
        val offer = checkout.shown<RecommendedProductsDialog>()
        tap(offer.requireView().row("Каппа макі", R.id.plusBtn).requireViewById(R.id.plusBtn))
        tap(offer.requireView().requireViewById(R.id.returnToCheckoutBtn))
        // The product count on the screen confirms the cart was updated before totals are read.
        eventually(checkout) { assertTrue(shownTexts(checkout.screen()).contains("3 products")) }
        // The totals get 3000 ms to recalculate before the baseline total is taken.
        settle(checkout, 3000)
        val total = total(checkout)

        // Bonuses: more than the balance (100) is set back to it; 40 applied takes 40 off.
        checkout.screen().requireViewById<View>(R.id.bonusSwitch).performClick()
        val bonus = checkout.shown<BonusInputDialog>().requireView()
        val input = bonus.requireViewById<TextView>(R.id.bonusInput)
        input.text = "500"
        assertEquals(100.0, input.text.toString().toDouble(), 0.001)
        input.text = "40"
        tap(bonus.requireViewById(R.id.apply))
        // Each later total is compared with the baseline taken before any discount.
        eventually(checkout) { assertEquals(total - 40, total(checkout), 0.001) }

        // A right promo code takes 50 off; cleared in its dialog, it is removed.
        tap(checkout.screen().requireViewById(R.id.paymentPromocode))
        val promo = checkout.shown<PromoCodeDialog>()
        promo.requireView().requireViewById<TextView>(R.id.promocode).text = "MINUS50"
        tap(promo.requireView().requireViewById(R.id.apply))
        // Worked: 40 in bonuses plus 50 from the promo code gives the baseline minus 90.
        eventually(checkout) { assertEquals(total - 90, total(checkout), 0.001) }
        assertTrue(shownTexts(checkout.screen()).contains("Знижка 50 грн"))
        tap(checkout.screen().requireViewById(R.id.paymentPromocode))
        val applied = checkout.shown<PromoCodeDialog>()
        // The promo field's end icon clears the applied code; the dialog stays open and is
        // dismissed afterwards.
        tap(applied.requireView().requireViewById<View>(R.id.text_input_end_icon))
        eventually(checkout) { assertEquals(total - 40, total(checkout), 0.001) }
        assertFalse(checkout.screen().requireViewById<View>(R.id.promoCodeAppliedMessage).isShown)
        applied.dismiss()

        // A day and time of the time table instead of now; two pairs of sticks.
        checkout.screen().requireViewById<View>(R.id.rbTime).performClick()
        settle(checkout)
        // Index 1 picks the second listed day, and index 0 picks the first time offered for it.
        val day = pick(checkout, R.id.datePickerLayout, 1)
        val time = pick(checkout, R.id.timePickerLayout, 0)
        assertTrue(shownTexts(checkout.screen()).containsAll(listOf(day, time)))
        // A lambda, so each call finds the sticks row again after the list is redrawn.
        val sticks = { checkout.screen().requireViewById<View>(R.id.cutlery).row("Палички", R.id.plusBtn) }
        tap(sticks().requireViewById(R.id.plusBtn))
        settle(checkout)
        // A single plus tap takes the count from 1 to 2.
        assertEquals("2", sticks().requireViewById<TextView>(R.id.countAmount).text.toString())

        val number = placeCashOrder(checkout)
        val order = backendOrder(8, number)
        // The picked day is shown as day and month joined by a dot; the backend stores it with
        // dashes, so the two parts are rebuilt into that form below.
        val (dd, mm) = day.split(".")
        listOf("\"shipping_method_type\":\"courier\"", "\"roll-kappa-maki\"", "\"901\":2", "\"type\":\"time\"", "\"day\":\"$dd-$mm-", "\"time\":\"$time\"")
            .forEach { assertTrue(order, order.contains(it)) }
        // The result's delivery time must start with the day and end with a space followed by the
        // picked time.
        assertTrue(CheckoutActivity.getDeliveryTime(shadowOf(checkout).resultIntent)!!.let { it.startsWith(dd) && it.endsWith(" $time") })
    }

    @Test
    fun selfPickupFromAChosenPointPlacesAPickupOrder() {
        val checkout = openCheckout(9).checkout
        settle(checkout)
        val tabs = checkout.screen().requireViewById<TabLayout>(R.id.deliveryTabs)
        // The second tab is the pickup mode.
        tap(tabs.getTabAt(1)!!.view)
        settle(checkout, 3000)
        tap(checkout.screen().requireViewById(R.id.chooseRestaurantAddress))
        val points = checkout.shown<SelfGetAddressesDialog>()
        eventually(checkout) { assertTrue(shownTexts(points.requireView()).containsAll(listOf("Ресторан на Хрещатику", "Ресторан на Позняках"))) }
        tap(points.requireView().text("Ресторан на Позняках").clickable())
        tap(points.requireView().requireViewById(R.id.confirm))
        settle(checkout, 3000)
        // Once confirmed, the chosen point's name replaces the button's text.
        eventually(checkout) { assertEquals("Ресторан на Позняках", checkout.screen().requireViewById<TextView>(R.id.chooseRestaurantAddress).text.toString()) }

        val order = backendOrder(9, placeCashOrder(checkout))
        // selfget is the stored shipping method for pickup, and the point's name must appear in
        // the order.
        listOf("\"shipping_method_type\":\"selfget\"", "\"Ресторан на Позняках\"").forEach { assertTrue(order, order.contains(it)) }
    }

    @Test
    fun aCheckoutRecreatedWithItsPaymentDialogOpenStillPicksAPickupPoint() {
        val opened = openCheckout(9)
        // The first checkout is finished and a new one is built from its intent, so that the
        // controller can recreate it later.
        opened.checkout.finish()
        // Rotation: the system recreates the checkout, its delivery tabs and the open dialog.
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java, opened.intent).setup()
        settle(controller.get())
        tap(controller.get().screen().requireViewById(R.id.paymentTypeLayout))
        settle(controller.get())
        // The recreated activity brings back the payment dialog, which is found and dismissed
        // before the pickup tab is tapped.
        val checkout = controller.recreate().get()
        settle(checkout, 3000)
        checkout.shown<CheckoutPaymentDialog>().dismiss()
        settle(checkout)
        tap(checkout.screen().requireViewById<TabLayout>(R.id.deliveryTabs).getTabAt(1)!!.view)
        settle(checkout, 3000)
        tap(checkout.screen().requireViewById(R.id.chooseRestaurantAddress))
        val points = checkout.shown<SelfGetAddressesDialog>()
        eventually(checkout) { assertTrue(shownTexts(points.requireView()).contains("Ресторан на Позняках")) }
        tap(points.requireView().text("Ресторан на Позняках").clickable())
        tap(points.requireView().requireViewById(R.id.confirm))
        settle(checkout, 3000)
        eventually(checkout) { assertEquals("Ресторан на Позняках", checkout.screen().requireViewById<TextView>(R.id.chooseRestaurantAddress).text.toString()) }
    }
}
