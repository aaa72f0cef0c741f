/*
 * Robolectric tests for the pick-up points map opened from Other: the restaurant list and pager,
 * the info sheet a pager page opens, the details page with its image gallery, the result returned
 * when the map is opened for a choice, and the weekday schedule formatter. Sheets and dialogs sit
 * in their own windows, so their views are found by searching every DialogFragment in the fragment
 * tree for a view id. Region switches go through the cities dialog and wait until the map's region
 * label shows the new name before any further check.
 */
package ua.raldara.delivery.info

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.raldara.delivery.R
import ua.raldara.delivery.launch
import ua.raldara.delivery.presentation.model.checkout.ShippingDepartmentWorkDayModel
import ua.raldara.delivery.presentation.model.checkout.formatAsString
import ua.raldara.delivery.presentation.ui.main.other.restaurants.OnMapRestaurantsActivity
import ua.raldara.delivery.shownTexts

/** Other → pick-up points: the restaurants on the map and in the list, their info sheet, details and gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestaurantsTest {

    /** The shown sheet or dialog that holds the view [id]. */
    private fun Activity.dialogWith(id: Int): View {
        // The list holds the given fragments first, then, recursively, every fragment reached
        // through their child managers, so dialogs opened by nested fragments are found too.
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        // Only DialogFragments whose dialog has a window count; when several hold the id, the last
        // in that list wins, and none throws NoSuchElementException.
        return all((this as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.last { it.findViewById<View>(id) != null }
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child, so a page is that
     * RecyclerView's row at the given position.
     */
    private fun ViewPager2.page(position: Int) = (getChildAt(0) as RecyclerView).row(position)

    private fun switchRegion(map: Activity, name: String) {
        tap(map.requireViewById(R.id.mapRegion))
        // A bound holder at position 2 means at least three cities are laid out before the rows
        // are scanned.
        settleUntil { map.dialogWith(R.id.citiesList).requireViewById<RecyclerView>(R.id.citiesList).findViewHolderForAdapterPosition(2) != null }
        val cities = map.dialogWith(R.id.citiesList).requireViewById<RecyclerView>(R.id.citiesList)
        // Every adapter position is checked for a row whose texts contain the name, and that row's
        // radio button is tapped; first throws if no row shows the name.
        tap((0 until cities.adapter!!.itemCount).map { cities.row(it) }.first { shownTexts(it).contains(name) }.findViewById(R.id.radioButton))
        tap(map.dialogWith(R.id.citiesList).requireViewById(R.id.confirm))
        // Confirming closes the dialog; the map's region label changing to the chosen name marks
        // the switch as taken.
        settleUntil { map.requireViewById<TextView>(R.id.mapRegion).text == name }
        // One more settle after the label changes gives the map's lists time to follow the new
        // region before they are read.
        settle()
    }

    @Test
    fun restaurantsOfRegionWithInfoSheetCallRouteAndRegionSwitch() {
        // Registers an activity in the shadow package manager that resolves VIEW intents with the
        // google.navigation scheme, so the directions intent has a handler to resolve to.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        }
        val map = otherRow(signedInMain(), R.id.selfGetDepartments)
        settleUntil { map.requireViewById<RecyclerView>(R.id.restaurantsList).adapter!!.itemCount == 2 }
        assertEquals(2, map.requireViewById<RecyclerView>(R.id.restaurantsList).adapter!!.itemCount)
        val texts = shownTexts(map.window.decorView)
        // Region, addresses and a formatted phone from the list are all read from the map's window
        // in one pass.
        assertTrue(texts.containsAll(listOf("Київ", "вулиця Хрещатик, 15", "+38 044 123 45 01", "вулиця Драгоманова, 2")))

        // Tapping the first pager page opens the restaurant's info sheet, which is then found
        // through dialogWith because it has its own window.
        tap(map.requireViewById<ViewPager2>(R.id.restaurantShortInfoViewPager).page(0))
        val sheet = map.dialogWith(R.id.btnGetDirection)
        // The sheet shows the schedule with days joined into ranges, e.g. Monday to Thursday
        // sharing 10:00-22:00.
        assertTrue(shownTexts(sheet).containsAll(listOf("Ресторан на Хрещатику", "Пн-Чт 10:00-22:00, Пт 10:00-23:00, Сб-Нд 11:00-23:00")))
        tap(sheet.requireViewById(R.id.btnCall))
        // The dial URI holds the phone with its spaces and country prefix removed: +38 044 123 45
        // 01 becomes 0441234501.
        assertEquals(Uri.parse("tel:0441234501"), shadowOf(map).nextStartedActivity.data)
        tap(sheet.requireViewById(R.id.btnGetDirection))
        // Directions put the restaurant's latitude and longitude, comma-separated, into the q
        // parameter of a navigation URI.
        assertEquals(Uri.parse("google.navigation:q=50.448,30.5215"), shadowOf(map).nextStartedActivity.data)

        switchRegion(map, "Львів")
        assertTrue(shownTexts(map.window.decorView).containsAll(listOf("Львів", "площа Ринок, 10")))
        // A region with no restaurants hides the short-info pager and leaves the list adapter
        // empty.
        switchRegion(map, "Біла Церква")
        assertEquals(View.GONE, map.requireViewById<View>(R.id.restaurantShortInfoViewPager).visibility)
        assertEquals(0, map.requireViewById<RecyclerView>(R.id.restaurantsList).adapter!!.itemCount)
    }

    @Test
    fun restaurantDetailsAndItsGallery() {
        val map = otherRow(signedInMain(), R.id.selfGetDepartments)
        settleUntil { map.requireViewById<RecyclerView>(R.id.restaurantsList).adapter!!.itemCount == 2 }
        tap(map.requireViewById<ViewPager2>(R.id.restaurantShortInfoViewPager).page(0))
        // The details button is looked for in whichever sheet holds it, then the details page
        // needs time to open.
        tap(map.dialogWith(R.id.btnDetails).requireViewById(R.id.btnDetails))
        settle(500)
        assertTrue(shownTexts(map.window.decorView).containsAll(listOf("Ресторан на Хрещатику", "вулиця Хрещатик, 15", "Біля метро")))
        // Tapping the first image of the details banners opens the gallery, whose banners pager is
        // looked up again after the pause.
        tap(map.requireViewById<ViewPager2>(R.id.banners).page(0).findViewById(R.id.banner))
        settle(500)
        val gallery = map.requireViewById<ViewPager2>(R.id.banners)
        assertEquals(2, gallery.adapter!!.itemCount)
        // The next button moves the gallery from its first image to its second.
        tap(map.requireViewById(R.id.nextBtn))
        assertEquals(1, gallery.currentItem)
    }

    @Test
    fun selfPickupChoiceReturnsChosenPoint() {
        // The address book's self-pickup row opens the points with this intent, for a result.
        val map = launch(OnMapRestaurantsActivity.openForResult(RuntimeEnvironment.getApplication(), null, "kyiv"))
        // The result button is tapped only once it is enabled.
        settleUntil { map.requireViewById<View>(R.id.resultButton).isEnabled }
        tap(map.requireViewById(R.id.resultButton))
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        // The result intent is read back through the activity's own getResult, not by reading its
        // extras directly.
        assertEquals(1, OnMapRestaurantsActivity.getResult(shadowOf(map).resultIntent))
    }

    @Test
    fun aRecreatedMapShowsTheSameRestaurantInfo() {
        signIn()
        // Built with Robolectric's controller rather than the launch helper, so the same activity
        // can be recreated below.
        val map = Robolectric.buildActivity(OnMapRestaurantsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OnMapRestaurantsActivity::class.java)).setup()
        settleUntil { map.get().requireViewById<RecyclerView>(R.id.restaurantsList).adapter!!.itemCount == 2 }
        tap(map.get().requireViewById<ViewPager2>(R.id.restaurantShortInfoViewPager).page(0))
        // The first text of the sheet holding the restaurant name is kept to compare after
        // recreation.
        val name = shownTexts(map.get().dialogWith(R.id.restaurantName)).first()
        // recreate destroys and rebuilds the activity as a configuration change does; the sheet
        // shown afterwards must show the same restaurant.
        val again = map.recreate().get()
        settle(1000)
        assertTrue(shownTexts(again.dialogWith(R.id.restaurantName)).contains(name))
    }

    @Test
    fun scheduleJoinsOnlyNeighbouringDaysWithTheSameHours() {
        // Days 1 to 7 all open 09:00 to 18:00, except day 6, which opens 10:00 to 15:00.
        val days = (1..7).map { ShippingDepartmentWorkDayModel(it, "", if (it == 6) "10:00" else "09:00", if (it == 6) "15:00" else "18:00", true) }
        // Days 1 to 5 share hours and join into one range; day 6 differs; day 7 matches days 1 to
        // 5 but is not next to them, so it stays alone: MON-FRI, SAT, SUN, with colons in times
        // written as dots.
        assertEquals("MON-FRI: 09.00-18.00,SAT: 10.00-15.00,SUN: 09.00-18.00", days.formatAsString(RuntimeEnvironment.getApplication()))
    }
}
