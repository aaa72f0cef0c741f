/*
 * Starts SplashActivity with VIEW intents and checks where each link ends up. Each test signs in
 * the seed customer first. `open` builds the intent for a URL and launches the splash. `mainAfter`
 * launches the activity the splash started, then runs 3 s of looper time so the main screen's link
 * navigation has finished before its NavController is read. Product and category links end on
 * their fragments with their ids. A page link starts both MainActivity and WebViewActivity. The
 * account link selects a bottom tab. Unknown links reach MainActivity with no "link-info" extra.
 */
package ua.raldara.delivery.startup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.raldara.delivery.R
import ua.raldara.delivery.launch
import ua.raldara.delivery.nextStarted
import ua.raldara.delivery.startBackend
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.splash.SplashActivity
import ua.raldara.delivery.presentation.ui.webview.WebViewActivity

/** A link opened from a browser or another app: a VIEW intent on the splash, looked up by getEntityLinkingData. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun signedIn() {
        // Without the token and the viewed introduction, the splash goes to onboarding, as in
        // UpdateCheckTest, and never reaches the MainActivity these checks read.
        signInSeedCustomer()
    }

    /**
     * The explicit SplashActivity component plus the Uri as data gives the splash a VIEW intent
     * carrying the link.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), SplashActivity::class.java)

    private fun open(url: String) = launch(link(url))

    /** The main screen the splash opened for [url], once its link navigation has run. */
    private fun mainFor(url: String) = mainAfter(open(url))

    /** The main screen [splash] opened, once its link navigation has run. */
    private fun mainAfter(splash: Activity) = launch(nextStarted(splash)!!).also { settle(3000) }

    /**
     * The main screen's navigation lives in the fragmentContainer host, so its controller is
     * looked up there.
     */
    private fun mainNavFor(url: String): NavController = mainFor(url).findNavController(R.id.fragmentContainer)

    @Test
    fun webLinksOpenWhatTheirTypeNames() {
        // A product slug resolves to productFragment, with the product's id passed as an Int
        // argument (1001 here).
        mainNavFor("https://delivery.example/rol-filadelfiia").run {
            assertEquals(R.id.productFragment, currentDestination?.id)
            assertEquals(1001, currentBackStackEntry?.arguments?.getInt("id"))
        }
        // A category page with a locale prefix and .html suffix resolves to catalogFragment, and
        // its categoryId argument is a String ("10"), unlike the product's Int id.
        mainNavFor("https://delivery.example/ru/roly.html").run {
            assertEquals(R.id.catalogFragment, currentDestination?.id)
            assertEquals("10", currentBackStackEntry?.arguments?.getString("categoryId"))
        }
        // A web page opens over the main screen.
        val splash = open("https://delivery.example/about-us")
        // The splash starts two activities here. `nextStarted` yields one and the shadow's queue
        // yields the next, and listOfNotNull drops whichever is missing.
        val opened = listOfNotNull(nextStarted(splash), shadowOf(splash).nextStartedActivity)
        // The class names are compared as a set, so it does not matter which of the two came
        // first.
        assertEquals(setOf(MainActivity::class.java.name, WebViewActivity::class.java.name), opened.map { it.component?.className }.toSet())
        val page = opened.single { it.component?.className == WebViewActivity::class.java.name }
        // URL_KEY carries only the page key, not the full address, and the toolbar title comes
        // from the link's lookup.
        assertEquals("about-us", page.getStringExtra(WebViewActivity.URL_KEY))
        assertEquals("Про нас", page.getStringExtra(WebViewActivity.TOOLBAR_TITLE))
        // The customer's account link opens the Other tab.
        val other = mainFor("https://delivery.example/customer/account")
        // The account link does not push a destination; it selects the Other graph in the bottom
        // navigation.
        assertEquals(R.id.nav_graph_other, other.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun unknownLinkAndOnelinkWithoutValueRouteAsUsual() {
        // AppsFlyer reads the onelink without its servers; its deep-link value (none) finds nothing.
        for (url in listOf("https://delivery.example/no-such-page", "https://delivery.onelink.me/Ab1c/promo")) {
            val splash = open(url)
            // Waits up to 10 s of looper time and stops once the splash has queued an activity.
            // peek leaves that intent in place for `nextStarted` to take.
            settle(10000) { shadowOf(splash).peekNextStartedActivity() != null }
            val next = nextStarted(splash)
            assertEquals(MainActivity::class.java.name, next?.component?.className)
            // With no "link-info" extra, MainActivity has no link navigation to run and opens as
            // from the launcher.
            assertFalse(next!!.hasExtra("link-info"))
        }
    }

    @Test
    fun aNewLinkToTheRunningSplashIsTheOneOpened() {
        // The backend is started before setup because this splash is built directly with
        // Robolectric rather than through `launch`.
        startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link("https://delivery.example/no-such-page")).setup()
        // newIntent hands the product link to the splash that is already running with the unknown
        // link. The product destination asserted below shows that the newer link is the one acted
        // on.
        splash.newIntent(link("https://delivery.example/rol-filadelfiia"))
        mainAfter(splash.get()).findNavController(R.id.fragmentContainer).run {
            assertEquals(R.id.productFragment, currentDestination?.id)
            assertEquals(1001, currentBackStackEntry?.arguments?.getInt("id"))
        }
    }
}
