/*
 * Drives the orders tab and the order details screen under Robolectric, signed in by writing a
 * seed customer's token and secret into AppPreferences before routing to the first screen. The
 * backend answers on other threads, so each step polls the main looper: until() waits on a
 * condition, and tap() moves the clock first so each click is taken as a new one. The orders tab
 * only records the details activity it starts for a result. The tests therefore build that
 * activity from the recorded intent and hand its result back to MainActivity with receiveResult,
 * so reorder runs end to end.
 */
package ua.raldara.delivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.osmdroid.api.IGeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.main.delivery.OrderDetailsActivity
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.LocationProvider

/** Jobs 31-33 from the start, signed in as a seed customer: the orders tab, an order's details and reorder, the courier. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersTest {

    /**
     * The first launch() only brings the Application and Koin up so AppPreferences can be fetched.
     * The second, inside launchToFirstScreen, routes with the written token past the introduction.
     * The cast throws if routing stops anywhere but MainActivity.
     */
    private fun signedInMain(customer: Int): MainActivity {
        launch()
        GlobalContext.get().get<AppPreferences>().apply {
            isIntroductionViewed = true
            token = "seed-token-customer-$customer"
            secret = "seed-secret-customer-$customer"
        }
        return launchToFirstScreen() as MainActivity
    }

    /** Runs the main looper while background work and the backend answer, until [done]. */
    private fun until(done: () -> Boolean) {
        // Polls every 20 ms for at most 20 s of wall time, and check() throws
        // IllegalStateException("timed out") after that. idle() runs only tasks due now, so
        // delayed posts need a caller that advances the clock, as the courier checks do inside the
        // condition.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun tap(view: View) {
        // Moving the clock 2 s before each tap keeps it from counting as a repeat of the last one.
        // Idling before the click lets pending work land first, and idling after runs what the
        // click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        shadowOf(getMainLooper()).idle()
        view.performClick()
        shadowOf(getMainLooper()).idle()
    }

    private fun texts(activity: Activity) = shownTexts(activity.window.decorView)

    /**
     * Waits for at least one bound row. A customer with no orders never gets one and would time
     * out here, so the empty-state test taps the tab itself.
     */
    private fun ordersTab(main: MainActivity): RecyclerView {
        tap(main.requireViewById(R.id.nav_graph_delivery))
        return main.requireViewById<RecyclerView>(R.id.orders).also { list -> until { list.childCount > 0 } }
    }

    /** Taps an order row; the details activity the orders tab starts for a result. */
    private fun details(main: MainActivity, row: Int): Pair<Intent, OrderDetailsActivity> {
        // Robolectric only records the activity started for a result. The test builds
        // OrderDetailsActivity from that intent and returns the intent too, so receiveResult can
        // match the request later.
        tap(ordersTab(main).getChildAt(row))
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, started).setup().get()
        until { details.requireViewById<RecyclerView>(R.id.itemsList).childCount > 0 }
        return started to details
    }

    @Test
    fun ordersNewestFirstAndRepeatOrderFillsTheCart() {
        val main = signedInMain(1)
        ordersTab(main)
        val list = texts(main)
        assertTrue(list.containsAll(listOf("Order #000000104", "03 May", "Доставляється", "989", "Order #000000103", "Виконано", "978")))
        // Newest first: in view-tree order, #000000104 must come before #000000103.
        assertTrue(list.indexOf("Order #000000104") < list.indexOf("Order #000000103"))

        // Row 1 is the second row, order #000000103.
        val (started, details) = details(main, 1)
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Order #000000103", "01 May", "Виконано",
            "Рол Філадельфія", "2 x", "329", "918", "60", "978", "Repeat order")))
        tap(details.requireViewById(R.id.toggleDetails))
        // One second of clock lets the delayed work after the toggle run before the address line
        // is searched for.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts(details).toString(), texts(details).contains("${details.getString(R.string.address)}: вулиця Хрещатик, 22"))

        // This action button is "Repeat order". Its result, passed back below, must fill the cart
        // and switch the bottom navigation to the cart tab.
        tap(details.requireViewById(R.id.actionButton))
        until { details.isFinishing }
        shadowOf(main).receiveResult(started, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        until { texts(main).containsAll(listOf("Філадельфія", "Нігірі з лососем")) }
        assertEquals(R.id.nav_graph_cart, main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun customerWithoutOrdersSeesTheEmptyState() {
        // Seed customer 2 has no orders, so the list never binds and only the empty state shows.
        val main = signedInMain(2)
        tap(main.requireViewById(R.id.nav_graph_delivery))
        until { main.findViewById<View>(R.id.emptyState)?.isShown == true }
        assertTrue(texts(main).contains(main.getString(R.string.orders_empty_text)))
    }

    /** Nothing in the app passes orderId yet; the tab is opened with it as a caller would. */
    @Test
    fun orderIdArgumentOpensItsDetailsOnce() {
        val main = signedInMain(1)
        tap(main.requireViewById(R.id.nav_graph_main))
        // Each nextStartedActivityForResult call removes the head of Robolectric's recorded queue,
        // so this loop empties it. The assertion below then sees only what the navigation starts.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        main.findNavController(R.id.fragmentContainer).navigate(R.id.nav_graph_delivery, bundleOf("orderId" to "000000102"))
        until { main.findViewById<RecyclerView>(R.id.orders)?.childCount ?: 0 > 0 }
        assertEquals("000000102", shadowOf(main).nextStartedActivityForResult.intent.getStringExtra(OrderDetailsActivity.ORDER_ID))
        // Leaving and re-entering the tab must not start the details again. The null below means
        // the argument is acted on only the first time.
        tap(main.requireViewById(R.id.nav_graph_main))
        ordersTab(main)
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    /** The device's location provider answers a fixed point (Play services can't run here). */
    @Test
    fun activeOrderTracksTheCourierAndFindsMe() {
        val app = RuntimeEnvironment.getApplication()
        // Permission, an enabled GPS provider and a fixed LocationProvider are all set before any
        // activity exists, so the details screen's Koin lookup gets this provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        loadKoinModules(module {
            single<LocationProvider> { object : LocationProvider { override suspend fun getLastLocation() = LatLng(50.4501, 30.5234) } }
        })
        // Row 0 is the active order #000000104, whose action button reads "Track the courier".
        val (_, details) = details(signedInMain(1), 0)
        val track = details.requireViewById<View>(R.id.actionButton)
        assertTrue(track.isShown && texts(details).contains("Track the courier"))

        tap(track)
        val map = details.requireViewById<MapView>(R.id.mapView)
        // Once two markers exist, the courier's is taken as the last Marker overlay.
        until { map.overlays.filterIsInstance<Marker>().size == 2 }
        val courier = map.overlays.filterIsInstance<Marker>().last()
        assertAt(50.4265, 30.5163, courier.position)
        // The next poll, 10 s later, gets the courier's next position; the marker moves there over 2 s.
        until { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); courier.position.latitude > 50.43 }
        // Three more seconds of clock, past the 2 s move, so the marker sits at its end point
        // before the exact 1e-6 check.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertAt(50.4331, 30.5189, courier.position)

        tap(details.requireViewById(R.id.findMe))
        // Find me must centre the map on the provider's 50.4501, 30.5234. The tolerance is 1e-3
        // degrees because the map reports its own centre.
        until { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); Math.abs(map.mapCenter.latitude - 50.4501) < 1e-3 }
        assertAt(50.4501, 30.5234, map.mapCenter, 1e-3)
    }

    /**
     * Compares latitude and longitude separately, each within [delta] degrees (1e-6 by default).
     */
    private fun assertAt(lat: Double, lng: Double, point: IGeoPoint, delta: Double = 1e-6) {
        assertEquals(lat, point.latitude, delta)
        assertEquals(lng, point.longitude, delta)
    }

    @Test
    fun unknownOrderNumberShowsItsMessage() {
        // Signing in first gives the details request a customer. The activity is then built
        // straight from getIntent for an order number the backend lacks.
        signedInMain(1)
        Robolectric.buildActivity(OrderDetailsActivity::class.java,
            OrderDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "000000999")).setup()
        // The error dialog, shown after the progress one.
        until { ShadowDialog.getShownDialogs().any { shownTexts(it.window!!.decorView).contains("Could not find the order \"000000999\".") } }
    }
}
