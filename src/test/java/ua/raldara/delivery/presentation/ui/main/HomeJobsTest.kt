/*
 * Robolectric tests of the main activity's jobs, started as from the launcher with a seed
 * customer's token in preferences. A local settle runs the main looper in 100 ms steps with short
 * real sleeps, so work on other threads and backend answers can come in between steps. Each tap
 * moves the system clock forward, clicks and settles. Views are found by walking the hierarchy,
 * and row waits up to fifteen seconds for a text and returns its list row. Tests check navigation,
 * preferences, dialogs, popups, the backend cart and screenshots written under target.
 */
package ua.raldara.delivery.presentation.ui.main

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import stubs.backend.BackendServer
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.dialog.ErrorDialog
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.data.storage.database.AppDatabase
import ua.raldara.delivery.data.storage.database.tables.ProductEntity
import ua.raldara.delivery.backend
import ua.raldara.delivery.backendQuery
import ua.raldara.delivery.launch
import ua.raldara.delivery.nextStarted
import ua.raldara.delivery.presentation.ui.info_popup.InfoPopupDialogFragment
import ua.raldara.delivery.presentation.ui.main.home.ChooseCityBottomDialog
import ua.raldara.delivery.presentation.ui.main.locationPicker2.LocationPicker2BottomDialog
import ua.raldara.delivery.presentation.ui.main.locationPicker2.PickerSelfGetPointsListFragment
import ua.raldara.delivery.presentation.ui.main.locationPicker2.PickerShippingFragment
import ua.raldara.delivery.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.delivery.presentation.ui.notifications.NotificationsActivity
import ua.raldara.delivery.shownTexts
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.LocationProvider

/** The main screen's jobs from the launcher, signed in as the seed's customer: tabs, home, city, address picker, info popup, no connection, errors. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    /**
     * A getter, so each use reads the instance from the Koin context of the current test.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    private fun startMain(token: String = "seed-token-customer-1"): MainActivity {
        // The introduction is marked seen and the session stored before launch; the secret is the
        // token with token replaced by secret, e.g. seed-token-customer-1 gives
        // seed-secret-customer-1.
        prefs.apply {
            isIntroductionViewed = true
            this.token = token
            secret = token.replace("token", "secret")
        }
        // The activity started by the first launch is taken with nextStarted and launched in turn;
        // !! fails if nothing was started, and the cast fails if it is not MainActivity.
        return (launch(nextStarted(launch())!!) as MainActivity).also { settle() }
    }

    /** Runs the main looper and its clock while background work and the backend answer. */
    private fun settle(ms: Long = 2500) {
        // Bounded by wall-clock time: each round moves the looper's clock 100 ms and runs what is
        // due, then sleeps 20 ms so other threads can post their results.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun tap(view: View) {
        // Jumping the clock two seconds keeps consecutive taps apart in time, so a time-based
        // guard against rapid clicks sees them as separate.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // performClick returns false when no click listener ran, which fails the test at that tap.
        assertTrue(view.performClick())
        settle()
    }

    /**
     * Depth-first: the root is tested first, then each child subtree in order; the first match is
     * returned, or null when none matches.
     */
    private fun find(root: View, test: (View) -> Boolean): View? = when {
        test(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), test) }
        else -> null
    }

    /** The list row (or shown view) that shows [text], once it is shown (15 s at most). */
    private fun row(root: View, text: String): View {
        val end = System.currentTimeMillis() + 15_000
        val shown = { find(root) { it.isShown && it is TextView && it.text.toString() == text } }
        // Settles in 200 ms steps until a shown TextView has exactly this text or fifteen seconds
        // pass.
        while (shown() == null && System.currentTimeMillis() < end) settle(200)
        var v: View = shown() ?: throw AssertionError("\"$text\" not shown")
        // Climbs parents until the direct parent is a RecyclerView, which makes the view a list
        // row; the climb stops at the top of the hierarchy.
        while (v.parent !is RecyclerView && v.parent is View) v = v.parent as View
        // Outside any list, the first TextView with the text is returned, shown or not, which need
        // not be the one found above.
        return if (v.parent is RecyclerView) v else find(root) { it is TextView && it.text.toString() == text }!!
    }

    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * single throws when the screen holds no child of that type or several.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T = childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Throws unless the dialog is created and has a window.
     */
    private fun DialogFragment.root(): View = dialog!!.window!!.decorView

    private fun snap(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The PNG goes under target/ with the given name; opening the stream throws if that
        // directory does not exist.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun tabsShowTheirScreensHomeReselectPopsAndCartBadgeCountsProducts() {
        val main = startMain()
        val tabs = main.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        val nav = main.findNavController(R.id.fragmentContainer)
        // Each tab is tapped and must lead to its start screen; home comes last, so the steps
        // below begin on home.
        listOf(R.id.nav_graph_cart to R.id.cartFragment, R.id.nav_graph_delivery to R.id.ordersFragment,
            R.id.nav_graph_other to R.id.otherFragment, R.id.nav_graph_main to R.id.homeFragment).forEach { (tab, screen) ->
            tap(tabs.requireViewById(tab))
            assertEquals(screen, nav.currentDestination?.id)
        }
        // A category row on home opens the catalog, and tapping the home tab again returns to
        // home.
        tap(row(main.screen().requireView(), "Суші"))
        assertEquals(R.id.catalogFragment, nav.currentDestination?.id)
        tap(tabs.requireViewById(R.id.nav_graph_main))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        val dao = GlobalContext.get().get<AppDatabase>().productDao
        // The product table is rewritten on a separate thread, joined before settling, so the
        // badge sees both rows.
        thread { dao.clear(); dao.insertItems(listOf(ProductEntity("sku-1", 1, 2.0), ProductEntity("sku-2", 2, 1.0))) }.join()
        settle()
        // Two product rows give a badge of 2.
        assertEquals(2, tabs.getBadge(R.id.nav_graph_cart)?.number)
        snap(main.window.decorView, "home-cart-badge")
        thread { dao.clear() }.join()
        settle()
        // An empty table removes the badge altogether rather than showing 0.
        assertNull(tabs.getBadge(R.id.nav_graph_cart))
    }

    @Test
    fun homeShowsCityBannersCategoriesAndBellAndOpensWhatTheyName() {
        val main = startMain()
        val nav = main.findNavController(R.id.fragmentContainer)
        val home = main.screen().requireView()
        snap(main.window.decorView, "home")
        assertEquals("Київ", home.requireViewById<TextView>(R.id.cityName).text.toString())

        val pager = find(home) { it is ViewPager2 } as ViewPager2
        // The visible banner page is the holder at the pager's current item in its inner
        // RecyclerView.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        tap(page.requireViewById(R.id.banner))
        assertEquals(R.id.catalogFragment, nav.currentDestination?.id)
        // The banner passes its category to the catalog as the string argument categoryId.
        assertEquals("30", nav.currentBackStackEntry?.arguments?.getString("categoryId"))
        main.onBackPressedDispatcher.onBackPressed()
        settle()

        // The home view is read again after Back, since the screen is rebuilt by returning to it.
        val homeView = main.screen().requireView()
        tap(row(homeView, "Роли"))
        // A category that is tapped on home unfolds its subcategories in place; Back folds them
        // and stays on home.
        assertTrue("Класичні роли" in shownTexts(homeView))
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertFalse("Класичні роли" in shownTexts(homeView))

        tap(homeView.requireViewById(R.id.notifications))
        // The bell opens the notifications activity by explicit component.
        assertEquals(NotificationsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun refusedLocationShowsTheAllowGeolocationPopupWhoseChoiceOpensTheCities() {
        val main = startMain()
        val asked = shadowOf(main).lastRequestedPermission
        // Every permission asked for at start is refused.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        // Refusal leads to the app details settings screen; a cancelled return from it shows the
        // popup.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        snap(popup.contentView, "allow-geolocation")
        tap(popup.contentView.requireViewById(R.id.chooseLocation))
        assertFalse(popup.isShowing)
        // The popup's choice opens the city dialog as a child of the home screen.
        assertTrue(main.screen().child<ChooseCityBottomDialog>().isAdded)
    }

    @Test
    fun grantedLocationInAZoneAsksToConfirmItsRegion() {
        // The device's position (its location service is out of reach under Robolectric): by the seed's Khreshchatyk address.
        GlobalContext.get().loadModules(listOf(module { single<LocationProvider> { object : LocationProvider {
            override suspend fun getLastLocation() = LatLng(50.4474, 30.5225)
        } } }))
        val main = startMain()
        val asked = shadowOf(main).lastRequestedPermission
        // Granted in the shadow application as well, so later permission checks find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // The popup shows the region found for the position, the question, and the two answers, in
        // this order.
        assertEquals(listOf("Київ", "Is your city Київ?", "Yes", "No"), shownTexts(popup.contentView))
        tap(popup.contentView.requireViewById(R.id.ok))
        assertFalse(popup.isShowing)
        // Yes stores the found region's header and leaves the confirmation not skipped.
        assertEquals("kyiv", prefs.selectedRegionHeader)
        assertFalse(prefs.locationConfirmSkipped)
    }

    private fun openCityDialog(main: MainActivity): ChooseCityBottomDialog {
        // The first child of the location group opens the city dialog.
        tap((main.screen().requireView().requireViewById<ViewGroup>(R.id.location)).getChildAt(0))
        return main.screen().child()
    }

    private fun search(dialog: ChooseCityBottomDialog, query: String): List<String> {
        // Setting the text filters the list; only laid-out rows are read, so rows off screen are
        // not counted.
        dialog.root().requireViewById<EditText>(R.id.search).setText(query)
        settle()
        val list = dialog.root().requireViewById<RecyclerView>(R.id.citiesList)
        return (0 until list.childCount).map { (list.getChildAt(it).requireViewById<TextView>(R.id.radioButton)).text.toString() }
    }

    @Test
    fun chooseCityListsAllowedCitiesSearchesAndStoresTheChoice() {
        val main = startMain()
        val dialog = openCityDialog(main)
        // An empty query lists every allowed city in the list's order.
        assertEquals(listOf("Київ", "Львів", "Біла Церква"), search(dialog, ""))
        assertEquals(listOf("Львів"), search(dialog, "Льв"))
        // After the query only Lviv is left, so the first radio button is its row.
        tap(dialog.root().requireViewById(R.id.radioButton))
        tap(dialog.root().requireViewById(R.id.confirm))
        assertEquals("lviv", prefs.selectedRegionHeader)
        // The choice stores both the region's header and its id.
        assertEquals("2", prefs.regionId)
        assertEquals("Львів", main.screen().requireView().requireViewById<TextView>(R.id.cityName).text.toString())
    }

    @Test
    fun cityQueryMatchingNothingShowsTheEmptyListHint() {
        val dialog = openCityDialog(startMain())
        // A query that matches no city leaves the list empty.
        assertEquals(emptyList<String>(), search(dialog, "Одеса"))
        val hint = dialog.root().requireViewById<TextView>(R.id.emptyListHint)
        assertTrue(hint.isShown)
        assertEquals(hint.context.getString(R.string.choose_city_empty_list), hint.text.toString())
    }

    @Test
    fun addressPickerGeocodesTheMapCentreAndTheChoiceIsStoredShownOnHomeAndSetOnTheCart() {
        prefs.isRegistrationSkipped = true
        // A guest session: registration skipped and an empty token.
        val main = startMain(token = "")
        val city = openCityDialog(main)
        search(city, "")
        // The row's map icon opens the address picker for that city; geocoding needs the longer
        // settle.
        tap(row(city.root(), "Біла Церква").requireViewById(R.id.mapIcon))
        settle(4000)
        val picker = main.screen().child<LocationPicker2BottomDialog>()
        // The picker holds a single host fragment, whose child is the shipping page.
        val shipping = picker.childFragmentManager.fragments.single().child<PickerShippingFragment>().requireView()
        snap(picker.root(), "address-picker")
        // The sheet's content fills it: the map shows.
        assertTrue(shipping.requireViewById<View>(R.id.shippingTabContent).requireViewById<View>(R.id.map).height > 0)
        assertTrue(shipping.requireViewById<View>(R.id.shippingTabContent).isShown)
        // The address geocoded for the map's first centre.
        assertTrue("вулиця Ярослава Мудрого, 40" in shownTexts(shipping))
        // A point in the zone with no known building: its street, no house, and the offer to enter it by hand.
        val map = shipping.requireViewById<View>(R.id.shippingTabContent).requireViewById<MapView>(R.id.map)
        map.controller.setCenter(GeoPoint(49.805, 30.160))
        settle()
        assertTrue(shownTexts(shipping).toString(), shownTexts(shipping).containsAll(listOf("вулиця Ярослава Мудрого", "House number not found")))
        // The map is moved to a second point before applying; the address stored below is the one
        // found for it.
        map.controller.setCenter(GeoPoint(49.7962, 30.1305))
        settle()

        // Switching to the pickup tab and back to courier shows each tab's content and leaves
        // courier as the method for the apply.
        shipping.requireViewById<TabLayout>(R.id.deliveryTabs).getTabAt(1)!!.select()
        settle()
        assertTrue(shipping.requireViewById<View>(R.id.selfgetTabContent).isShown)
        shipping.requireViewById<TabLayout>(R.id.deliveryTabs).getTabAt(0)!!.select()
        settle()
        tap(shipping.requireViewById(R.id.apply))
        settle(4000)
        val stored = prefs.selectedAddress!!
        // Address, city, zone code and self-get flag as stored; false means courier delivery.
        assertEquals(listOf("вулиця Ярослава Мудрого, 40", "Біла Церква", "bila-tserkva", false),
            listOf(stored.address, stored.city, stored.deliveryZoneCode, stored.isSelfGet))
        val home = main.screen().requireView()
        snap(main.window.decorView, "home-address")
        assertEquals("Біла Церква", home.requireViewById<TextView>(R.id.cityName).text.toString())
        assertEquals("вулиця Ярослава Мудрого, 40", home.requireViewById<TextView>(R.id.addressTitle).text.toString())
        // A guest without a cart gets one, which holds the courier method and the address's city.
        val cart = backendCart(prefs.anonymousCartId)
        assertTrue(cart, "\"city\":\"Біла Церква\"" in cart && "\"method_code\":\"courier\"" in cart)
    }

    /** The cart's shipping as the backend holds it, read with the app's token. */
    private fun backendCart(id: String?) =
        backendQuery("{cart(cart_id:\"$id\"){shipping_addresses{city selected_shipping_method{method_code}}}}", prefs.token)

    @Test
    fun addressPickerListsTheCustomersSavedAddressesAndAPickupPointFromTheListGoesToTheCart() {
        prefs.customerCartId = "seedcustomercart000000000000001"  // as sign-in stores it
        val main = startMain()
        val city = openCityDialog(main)
        search(city, "")
        tap(row(city.root(), "Київ").requireViewById(R.id.mapIcon))
        settle(4000)
        val host = main.screen().child<LocationPicker2BottomDialog>().childFragmentManager.fragments.single()
        var shipping = host.child<PickerShippingFragment>().requireView()
        // The seed customer's saved addresses are listed on the shipping page.
        assertTrue(shownTexts(shipping.requireViewById(R.id.savedAddresses)).toString(),
            shownTexts(shipping.requireViewById(R.id.savedAddresses)).any { "Хрещатик, 22" in it })
        shipping.requireViewById<TabLayout>(R.id.deliveryTabs).getTabAt(1)!!.select()
        settle()
        // Taps the first clickable view inside the pickup tab's address tip, which opens the
        // points list.
        tap(find(shipping.requireViewById<View>(R.id.selfgetTabContent).requireViewById(R.id.addressTip)) { it.hasOnClickListeners() }!!)
        val points = host.child<PickerSelfGetPointsListFragment>().requireView()
        // Choosing a point returns to the shipping page, whose view is read again to find the
        // chosen address.
        tap(row(points, "вулиця Драгоманова, 2"))
        shipping = host.child<PickerShippingFragment>().requireView()
        assertTrue(shownTexts(shipping).toString(), "вулиця Драгоманова, 2" in shownTexts(shipping))
        tap(shipping.requireViewById(R.id.apply))
        settle(4000)
        // Kyiv is a default region, which keeps no saved address on home; the cart takes the pickup.
        val cart = backendCart(prefs.customerCartId)
        assertTrue(cart, "\"method_code\":\"selfget\"" in cart)
    }

    @Test
    fun cartTabShowsTheInfoPopupOnceASession() {
        val main = startMain()
        val tabs = main.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        tap(tabs.requireViewById(R.id.nav_graph_cart))
        val popup = main.screen().child<InfoPopupDialogFragment>()
        // The popup opens on the first visit to the cart tab and has its image drawn.
        assertTrue(popup.dialog!!.isShowing)
        assertNotNull(popup.root().requireViewById<ImageView>(R.id.image).drawable)
        snap(popup.root(), "info-popup")
        tap(popup.root().requireViewById(R.id.closeBtn))
        assertFalse(popup.isAdded)
        tap(tabs.requireViewById(R.id.nav_graph_main))
        tap(tabs.requireViewById(R.id.nav_graph_cart))
        // Leaving and returning to the cart tab in the same session shows no popup.
        assertTrue(main.screen().childFragmentManager.fragments.none { it is InfoPopupDialogFragment })
    }

    @Test
    fun offlineRequestOpensNoConnectionWhoseRetryOnlineReloadsHome() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // A null active network makes the app offline from its first request.
        connectivity.setActiveNetworkInfo(null)
        prefs.currentRegionHeader = "kyiv"
        val main = startMain()
        // The first request offline starts the no connection screen.
        val request = shadowOf(main).nextStartedActivity
        assertEquals(NoConnectionActivity::class.java.name, request.component?.className)
        val screen = Robolectric.buildActivity(NoConnectionActivity::class.java, request).setup().get()
        // Retrying while still offline keeps the screen open.
        tap(screen.requireViewById(R.id.ok))
        assertFalse(screen.isFinishing)
        connectivity.setActiveNetworkInfo(online)
        tap(screen.requireViewById(R.id.ok))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The OK result is handed back to the main activity by hand, which then reloads home.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        settle(4000)
        val home = main.screen().requireView()
        assertEquals("Київ", home.requireViewById<TextView>(R.id.cityName).text.toString())
        assertTrue("Суші" in shownTexts(home))
    }

    @Test
    fun backendErrorShowsItsMessageAndAnExpiredSessionSignsOut() {
        val main = startMain(token = "expired-token")
        // An expired token gives an error dialog titled with the warning and the auth message, and
        // the token is cleared.
        val session = main.screen().childFragmentManager.fragments.filterIsInstance<ErrorDialog>().last().root()
        assertEquals(listOf(main.getString(R.string.error_warning), main.getString(R.string.error_auth_message)),
            listOf(session.requireViewById<TextView>(R.id.tvTitle).text.toString(), session.requireViewById<TextView>(R.id.tvSubTitle).text.toString()))
        assertNull(prefs.token)

        val props = System.getProperties()
        // The backend's port is kept so the server can be started again on it.
        val port = backend("port") as Int
        backend("stop")
        try {
            openCityDialog(main)
            val message = main.screen().childFragmentManager.fragments.filterIsInstance<ErrorDialog>().last().root()
                .requireViewById<TextView>(R.id.tvSubTitle).text.toString()
            // With the backend stopped, the city request fails and its dialog shows the connection
            // error text.
            assertTrue(message, message.contains("Failed to connect"))
        } finally {
            // Runs even if the assertion fails: a server is started on the same port and stored in
            // the backend.server system property for later tests.
            props["backend.server"] = BackendServer.start(port)
        }
    }
}
