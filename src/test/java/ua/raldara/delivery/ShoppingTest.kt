/*
 * Drives the guest and customer shopping flows under Robolectric with native graphics: home
 * category to catalog, paging, filter and sort, product card, cart, sign-in and checkout. Screens
 * are reached through the NavHostFragment in fragmentContainer and checked by walking view trees
 * for shown texts. The backend answers on other threads, so steps are followed by settle and
 * asserted through eventually retries. List rows are bound by force (scroll, measure, layout)
 * before their holders are read. Activities the app only requests, such as sign-in and checkout,
 * are built from the recorded intent with launch, and shot writes PNGs under target/shots.
 */
package ua.raldara.delivery

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowSystemClock
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.adapters.ProductSmallImageAdapter
import ua.raldara.delivery.presentation.ui.authorization.AuthorizationRequestDialog
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.presentation.ui.info_popup.InfoPopupDialogFragment
import ua.raldara.delivery.presentation.ui.main.cart.CartFragment
import ua.raldara.delivery.presentation.ui.main.cart.DeleteCartDialog
import ua.raldara.delivery.presentation.ui.main.catalog.CatalogFragment
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutActivity
import ua.raldara.delivery.presentation.ui.main.filter_sort_dialog.FilterAndSortDialog
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.presentation.ui.product.ProductFragment
import ua.raldara.delivery.view.CustomPhoneEditText

/** Jobs 23-25 from the launcher: catalog of a home category, product card, cart (stand-in backend). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingTest {

    /**
     * Looked up through Koin on each use. It can be written before launching because Robolectric
     * creates the Application, and so Koin, before the test body runs.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    private fun startAsGuest(): Activity {
        // Both flags let routing end on the main screen as a guest without a sign-in step. The
        // extra 3 s settle lets the first screen's requests come back.
        prefs.apply { isIntroductionViewed = true; isRegistrationSkipped = true }
        return launchToFirstScreen().also { settle(it, 3000) }
    }

    /** A guest's main screen once the roll [name] from the catalog is in the cart. */
    private fun guestWithOneRoll(name: String): Activity {
        // The row is found by the product's name in the adapter's list, not by its place on
        // screen. The method returns once the badge reads 1.
        val main = startAsGuest()
        val list = openRolls(main).requireView().requireViewById<RecyclerView>(R.id.products)
        tap(list.holderAt(names(list).indexOf(name)).requireViewById(R.id.layoutAddToCard))
        eventually(main) { assertEquals(1, cartBadge(main)) }
        return main
    }

    /** The add-to-cart popup's words and counter as the app set them before its show animation (which runs only when drawn on a device). */
    private fun popup(view: View) = view.requireViewById<View>(R.id.addToCartPopup).let {
        // Index 0 is the popup's message and index 1 is its counter; callers compare the whole
        // pair or just the message.
        listOf(it.requireViewById<TextView>(R.id.text).text.toString(), it.requireViewById<TextView>(R.id.counter).text.toString())
    }

    /** A tap a second after the last one (SingleClickListener), then delayed work due within [thenMs]. */
    private fun tap(view: View, thenMs: Long = 0) {
        // The 2 s step lets every tap pass the one-second guard. performClick returns false when
        // the view has no listener, so tapping a label instead of its clickable parent fails here
        // at once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        assertTrue("tapped view has no click listener", view.performClick())
        if (thenMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thenMs))
    }

    /**
     * Depth-first, each view before its children, hidden views included; callers filter on isShown
     * themselves.
     */
    private fun View.views(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

    /**
     * Takes the first shown TextView whose whole text equals [text]. On a miss the error lists
     * what is shown.
     */
    private fun View.text(text: String): View =
        views().firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
            ?: throw AssertionError("\"$text\" not shown among ${shownTexts(this)}")

    /**
     * Starts with the view itself and walks up its parents. first() throws NoSuchElementException
     * when no ancestor has a click listener.
     */
    private fun View.clickable(): View = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }

    /**
     * The primary navigation fragment of the nav host is the destination on top. The casts and !!
     * throw if another kind of activity or no destination is there.
     */
    private fun screen(activity: Activity): Fragment =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * 0 both when the cart item has no badge and when the badge shows 0.
     */
    private fun cartBadge(activity: Activity) =
        activity.requireViewById<BottomNavigationView>(R.id.bottomNavigation).getBadge(R.id.nav_graph_cart)?.number ?: 0

    /**
     * Draws [root] (the whole window by default, or a dialog's window) at its laid-out size. A
     * root not yet laid out has zero size, and createBitmap throws on that.
     */
    private fun shot(activity: Activity, name: String, root: View = activity.window.decorView) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/shots").mkdirs()
        File("target/shots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * scrollToPosition alone only requests a layout. Measuring at the list's own size and laying
     * it out right away binds the row, so findViewHolderForAdapterPosition finds it; otherwise !!
     * throws.
     */
    private fun RecyclerView.holderAt(position: Int): View {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns names in adapter order and skips entries that are not ProductItem. Every adapter the
     * catalog shows, the small-image one included, must be a ListAdapter for the cast.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull {
        ((list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[it] as? ProductItem)?.product?.name
    }

    /** Home's "Роли" unfolds its sub-categories; one of them opens the catalog. */
    private fun openRolls(main: Activity, category: String = "Класичні роли"): CatalogFragment {
        // Taps the clickable ancestor of the "Роли" label. The settle lets the sub-categories
        // appear before the second label is searched for.
        tap(main.window.decorView.text("Роли").clickable())
        settle(main)
        tap(main.window.decorView.text(category).clickable())
        // Retries until the top screen is a CatalogFragment with at least one product name bound.
        return eventually(main) {
            (screen(main) as CatalogFragment).also { assertTrue(names(it.requireView().requireViewById(R.id.products)).isNotEmpty()) }
        }
    }

    @Test
    fun homeCategoryOpensCatalogThatPagesFiltersSortsAndAddsToCart() {
        // Must run before launch so the AnalyticsTool the screens get is the one that includes the
        // recorder.
        val events = recordAnalytics()
        val main = startAsGuest()
        val catalog = openRolls(main)
        val view = catalog.requireView()
        eventually(main) { assertEquals("Класичні роли", view.requireViewById<Toolbar>(R.id.toolbar).title) }
        val list = view.requireViewById<RecyclerView>(R.id.products)
        // The first page holds 10 products. Scrolling far past the end loads the next page, which
        // brings the list to 11.
        eventually(main) { assertEquals(10, names(list).size) }
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        settle(main)
        eventually(main) { assertEquals(11, names(list).size) }
        shot(main, "catalog")

        // Runs the filters menu item directly, as a toolbar tap would, and the sheet shows up as a
        // child dialog of the catalog.
        view.requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.filters, 0)
        settle(main)
        val sheet = eventually(main) { catalog.childFragmentManager.fragments.filterIsInstance<FilterAndSortDialog>().single() }
        val sheetView = sheet.requireView()
        // Each option is tapped through its clickable ancestor, and each tap moves the clock 2 s.
        tap(sheetView.text("Від дешевших").clickable())
        tap(sheetView.text("Лосось").clickable())
        // A radio button: its click checks it, no click listener.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // Choosing the list display mode changes the adapter, which is checked below as
        // ProductSmallImageAdapter.
        sheetView.text(main.getString(R.string.displaying_mode_list)).performClick()
        shot(main, "catalog-filter-sheet", sheet.requireDialog().window!!.decorView)
        tap(sheetView.requireViewById(R.id.confirmButton))
        settle(main)
        // The order and members come from the backend's answer for the chosen sort and filter;
        // four products remain.
        eventually(main) { assertEquals(listOf("Сяке макі", "Макі з тунцем", "Футомакі з лососем", "Філадельфія"), names(list)) }
        eventually(main) { assertTrue(list.adapter is ProductSmallImageAdapter) }
        shot(main, "catalog-filtered")

        tap(list.holderAt(0).requireViewById(R.id.layoutAddToCard))
        eventually(main) { assertEquals(listOf(main.getString(R.string.added_to_cart), "1"), popup(view)) }
        eventually(main) { assertEquals(1, cartBadge(main)) }
        // Philadelphia's "4 шт" tab, then added: two lines in the cart.
        tap(generateSequence(list.holderAt(3).text("4 шт")) { it.parent as? View }.first { it is TabLayout.TabView })
        // Settles so the row rebinds with the 4-piece option before its add button is tapped.
        settle(main)
        tap(list.holderAt(3).requireViewById(R.id.layoutAddToCard))
        settle(main)
        eventually(main) { assertEquals(2, cartBadge(main)) }
        // A set ignores counts and order, so this checks only that no other kind of event was
        // sent.
        assertEquals(setOf("viewItemList", "addToCart"), events.toSet())
    }

    @Test
    fun requiredOptionLeftUnchosenShowsItsMessageAndAddsNothing() {
        val main = startAsGuest()
        val catalog = openRolls(main, "Запечені роли")
        val list = catalog.requireView().requireViewById<RecyclerView>(R.id.products)
        // This roll from "Запечені роли" has a required option left unchosen, so the add is
        // refused.
        tap(list.holderAt(names(list).indexOf("Запечений з лососем")).requireViewById(R.id.layoutAddToCard))
        eventually(main) { assertEquals(main.getString(R.string.select_required_options), popup(catalog.requireView())[0]) }
        // Settles before checking the badge, so an add that arrives late would still make the 0
        // check fail.
        settle(main)
        assertEquals(0, cartBadge(main))
    }

    @Test
    fun productCardAddsWithPaidAdditionAndARelatedProduct() {
        val main = startAsGuest()
        val catalog = openRolls(main)
        val list = catalog.requireView().requireViewById<RecyclerView>(R.id.products)
        // Tapping the row itself, not its add button, opens the product card.
        tap(list.holderAt(0))
        settle(main)
        val product = eventually(main) { screen(main) as ProductFragment }
        val view = product.requireView()
        eventually(main) { assertTrue(shownTexts(view).toString(), shownTexts(view).containsAll(listOf("Філадельфія", "Лосось і вершковий сир", "Соус унагі"))) }
        // The size tabs: "4 шт" sets its price, then back to 8 pieces.
        val options = view.requireViewById<TabLayout>(R.id.configurableOptions)
        // The tabs are in this order, so tab 0 is 4 pieces at 159 and tab 1 is 8 pieces at 289.
        assertEquals(listOf("4 шт", "8 шт"), (0 until options.tabCount).map { options.getTabAt(it)!!.text.toString() })
        tap(options.getTabAt(0)!!.view)
        eventually(main) { assertEquals("159", view.requireViewById<TextView>(R.id.tvActualPrice).text.toString()) }
        tap(options.getTabAt(1)!!.view)
        eventually(main) { assertEquals("289", view.requireViewById<TextView>(R.id.tvActualPrice).text.toString()) }
        settle(main)
        // Finds the + in the row of the "Соус унагі" addition and adds one sauce, so its count
        // reads 1.
        tap(view.text("Соус унагі").rootOf(R.id.plusBtn))
        settle(main)
        eventually(main) { assertEquals("1", view.text("Соус унагі").rootOf(R.id.countAmount).let { it as TextView }.text.toString()) }
        // The second composition tab lists the ingredients, "Рис" among them.
        tap(view.requireViewById<TabLayout>(R.id.consistTabs).getTabAt(1)!!.view)
        eventually(main) { assertTrue(shownTexts(view).toString(), shownTexts(view).contains("Рис")) }
        // The board menu's arrow opens its list: "Без дошки", then the boards.
        tap(view.requireViewById<View>(R.id.layoutAdditionalyOption).requireViewById(com.google.android.material.R.id.text_input_end_icon))
        // Takes the dropdown the end icon just opened, then settles so its rows exist before one
        // is clicked.
        val boards = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        settle(main, 300)
        // Child 2 is the third entry, the second board after "Без дошки". Once it is chosen the
        // card shows "На сланці" and a total of 404.
        boards.performItemClick(boards.getChildAt(2), 2, 2)
        settle(main)
        eventually(main) { assertTrue(shownTexts(view).toString(), shownTexts(view).containsAll(listOf("На сланці", "404"))) }
        shot(main, "product")
        tap(view.requireViewById(R.id.addToCart))
        settle(main)
        eventually(main) { assertEquals(1, cartBadge(main)) }
        // ViewPager2's only child is its internal RecyclerView, and holderAt binds its first
        // related product.
        val related = view.requireViewById<ViewPager2>(R.id.relatedProducts).getChildAt(0) as RecyclerView
        tap(related.holderAt(0).requireViewById(R.id.layoutAddToCard))
        settle(main)
        eventually(main) { assertEquals(2, cartBadge(main)) }

        // Setting selectedItemId navigates just as tapping the cart item would.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
        settle(main)
        val cart = eventually(main) { screen(main) as CartFragment }.requireView()
        eventually(main) { assertTrue(shownTexts(cart).toString(), shownTexts(cart).containsAll(listOf("Філадельфія", "Каліфорнія"))) }
        shot(main, "cart-guest")
        // The 8-piece roll with its board and sauce: 289 + 90 + 25.
        val rows = cart.requireViewById<RecyclerView>(R.id.products)
        // Expanding the additions of row 0 shows the size line, the board and its price 90 next to
        // the total.
        tap(rows.holderAt(0).requireViewById(R.id.additionToggle))
        eventually(main) { shownTexts(rows.holderAt(0)).let { assertTrue(it.toString(), it.containsAll(listOf("250 г, 8 шт", "404", "На сланці", "90"))) } }
    }

    /** The row of [this] label holding a view with [id] (an addition's +). */
    private fun View.rootOf(id: Int): View =
        generateSequence(this) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(id) }

    @Test
    fun customerCartEditsClearsAndGoesToCheckout() {
        val events = recordAnalytics()
        // Signs in as seed customer 1 by writing the token and secret before launch, so the cart
        // comes from that customer.
        prefs.apply { isIntroductionViewed = true; token = "seed-token-customer-1"; secret = "seed-secret-customer-1" }
        val main = launchToFirstScreen()
        settle(main, 3000)
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
        settle(main)
        val fragment = eventually(main) { screen(main) as CartFragment }
        // An info popup opens over the cart first. It is captured and dismissed before the rows
        // are read.
        val popup = eventually(main) { fragment.childFragmentManager.fragments.filterIsInstance<InfoPopupDialogFragment>().single() }
        shot(main, "cart-info-popup", popup.requireDialog().window!!.decorView)
        popup.dismiss()
        settle(main)
        val view = fragment.requireView()
        eventually(main) { assertTrue(shownTexts(view).toString(), shownTexts(view).containsAll(listOf("Каліфорнія", "Сет «Для двох»"))) }
        eventually(main) { assertTrue(view.requireViewById<View>(R.id.giftBlock).isShown) }
        shot(main, "cart")
        val products = view.requireViewById<RecyclerView>(R.id.products)
        val california = products.holderAt(0)
        // Каліфорнія has no special price, so no struck-through old price.
        assertFalse(california.requireViewById<View>(R.id.tvOldPrice).isShown)
        // The 1600 ms after the + let delayed work run, and the count goes from 2 to 3.
        tap(california.requireViewById(R.id.plusBtn), 1600)
        settle(main)
        eventually(main) { assertEquals("3", products.holderAt(0).requireViewById<TextView>(R.id.countAmount).text.toString()) }
        // Row 1 is "Сет «Для двох»", and deleting it must remove the text from the screen.
        tap(products.holderAt(1).requireViewById(R.id.deleteProduct))
        settle(main)
        eventually(main) { assertFalse(shownTexts(view).contains("Сет «Для двох»")) }

        // Clearing a manual address at checkout drops the stored delivery address but keeps the chosen one.
        prefs.selectedAddress = LocationPicker2SelectedAddress(false, "вулиця Хрещатик, 15", "вулиця Хрещатик", "15", "Київ", null, null, null)
        // With the delivery-get address cleared, checkout must still start.
        prefs.selectedDeliveryGetAddress = null
        tap(view.requireViewById(R.id.checkout))
        // settle returns the intent the cart started, and it must name CheckoutActivity.
        assertEquals(CheckoutActivity::class.java.name, settle(main)?.component?.className)

        // Tapping a cart row opens its product card, which sends the viewItem checked next.
        tap(products.holderAt(0))
        settle(main)
        eventually(main) { assertTrue(screen(main) is ProductFragment) }
        eventually(main) { assertEquals(setOf("addToCart", "removeFromCart", "viewItem"), events.toSet()) }
        // Reselecting the cart tab pops back to the cart.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
        settle(main)
        (screen(main) as CartFragment).requireView().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.clear, 0)
        settle(main)
        // Exactly one DeleteCartDialog must be open under the cart fragment after the clear
        // action.
        val confirm = (screen(main) as CartFragment).childFragmentManager.fragments.filterIsInstance<DeleteCartDialog>().single()
        tap(confirm.requireView().requireViewById(R.id.confirm))
        settle(main)
        val empty = (screen(main) as CartFragment).requireView().requireViewById<View>(R.id.emptyContainer)
        eventually(main) { assertTrue(empty.isShown) }
        eventually(main) { assertEquals(0, cartBadge(main)) }
        shot(main, "cart-empty")
        // The empty state's button goes back to the main tab.
        tap(empty.requireViewById(R.id.openMenu))
        settle(main)
        eventually(main) { assertEquals(R.id.nav_graph_main, main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId) }
    }

    @Test
    fun cartWithAnUnavailableItemShowsTheErrorAndBlocksCheckout() {
        // The cart id is set before launch, so the guest starts with the seeded cart holding an
        // unavailable item.
        prefs.anonymousCartId = "seedguestcart00000000000000001"
        val main = startAsGuest()
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
        settle(main)
        val view = eventually(main) { screen(main) as CartFragment }.requireView()
        eventually(main) { assertTrue(view.requireViewById<View>(R.id.errorTitle).isShown) }
        // With the error shown, the checkout button must stay disabled.
        eventually(main) { assertFalse(view.requireViewById<View>(R.id.checkout).isEnabled) }
        shot(main, "cart-error")
    }

    @Test
    fun guestCartJoinsTheCustomerCartOnSignIn() {
        val main = guestWithOneRoll("Каппа макі")
        // Other's login card opens the sign-in flow; the SMS code is the one the backend sent.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_other
        settle(main)
        tap(eventually(main) { main.requireViewById<View>(R.id.loginCard).also { assertTrue(it.isShown) } })
        // The intent the login card started; !! fails if nothing was started.
        val request = settle(main)!!
        // Robolectric only records the start, so the sign-in activity is built from that intent.
        val auth = launch(request) as FragmentActivity
        // The one resumed fragment among the children of auth's fragments is the current sign-in
        // step.
        fun screen(): View = eventually(auth) {
            auth.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it.isResumed }.requireView()
        }
        // The phone is typed in local form, and the backend keeps its code under the +380 form
        // used below.
        screen().requireViewById<CustomPhoneEditText>(R.id.etPhone).editText.setText("0671110022")
        settle(auth, 300)
        tap(screen().requireViewById(R.id.authorizationBtn))
        // Retried until the backend has a code for that number.
        val code = eventually(auth) { smsCode("+380671110022") }
        eventually(auth) { screen().requireViewById<EditText>(R.id.otpCodeView) }.setText(code)
        eventually(auth) { assertTrue(auth.isFinishing) }
        // Passing the sign-in result back to main triggers the step after which the guest's roll
        // must appear in the customer's cart.
        shadowOf(main).receiveResult(request, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
        settle(main)
        val cart = eventually(main) { screen(main) as CartFragment }.requireView()
        eventually(main) { assertTrue(shownTexts(cart).toString(), shownTexts(cart).contains("Каппа макі")) }
    }

    @Test
    fun guestCheckoutAsksToSignInAndItsButtonOpensSignIn() {
        val main = guestWithOneRoll("Каліфорнія")
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
        settle(main)
        val cart = eventually(main) { (screen(main) as CartFragment).requireView().also { assertTrue(it.requireViewById<View>(R.id.checkout).isEnabled) } }
        // Closes any info popup over the cart before checkout is tapped.
        screen(main).childFragmentManager.fragments.filterIsInstance<InfoPopupDialogFragment>().forEach { it.dismiss() }
        tap(cart.requireViewById(R.id.checkout))
        // settle returns the checkout intent, and !! fails if checkout was not started.
        val checkout = launch(settle(main)!!) as FragmentActivity
        tap(eventually(checkout) { checkout.requireViewById<View>(R.id.login).also { assertTrue(it.isShown) } })
        settle(checkout)
        // Walks every fragment depth-first, each before its children, so the prompt is found
        // however deep it is nested.
        fun FragmentManager.all(): Sequence<Fragment> = fragments.asSequence().flatMap { sequenceOf(it) + it.childFragmentManager.all() }
        val prompt = eventually(checkout) { checkout.supportFragmentManager.all().filterIsInstance<AuthorizationRequestDialog>().single() }
        settle(checkout)
        shot(checkout, "sign-in-prompt", prompt.requireDialog().window!!.decorView)
        tap(prompt.requireView().requireViewById(R.id.authorizationBtn))
        // The prompt's button must start UserAuthorizationActivity, read from the intent settle
        // returns.
        assertEquals(UserAuthorizationActivity::class.java.name, settle(checkout)?.component?.className)
    }
}
