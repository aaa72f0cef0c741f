/*
 * Checks the main screen's Other tab under Robolectric for a signed-in customer, for a guest, and
 * across a language switch. The customer test reads the greeting, bonus balance and referral code,
 * copies the code to the clipboard and checks the share intent. It then taps each row in turn and
 * compares the class of the activity that row starts. The guest test writes its preference flags
 * before the tab opens, so the tab starts as a guest's. The language test taps rows in the
 * language list, then uses lifecycle callbacks to reach each recreated activity and check the
 * stored store code, AppCompat's locales and a translated label.
 */
package ua.raldara.delivery.account

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.presentation.ui.main.other.aboutUs.AboutUsActivity
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressActivity
import ua.raldara.delivery.presentation.ui.main.other.callback.CallbackActivity
import ua.raldara.delivery.presentation.ui.main.other.profile.ProfileActivity
import ua.raldara.delivery.presentation.ui.main.other.restaurants.OnMapRestaurantsActivity
import ua.raldara.delivery.presentation.ui.main.other.specialPost.SpecialPostActivity
import ua.raldara.delivery.presentation.ui.webview.WebViewActivity

/** Job 34: the Other tab of the main screen, signed in and as a guest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherTabTest {

    /**
     * Resets the per-app locales to the empty list, which AppCompat treats as following the
     * device, so a language chosen in one test does not carry into the next.
     */
    @After
    fun deviceLocales() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun customerSeesNameBonusCardReferralCodeAndEachRowOpensItsScreen() {
        signIn(1)
        val main = otherTab()
        // The wait covers both values, since the exact balance is asserted just below and must
        // already be filled in.
        waitFor("the referral code and the bonuses") { shows(main, "OLENA25") && main.requireViewById<TextView>(R.id.bonusBalance).text.isNotEmpty() }
        screenshot(main, "other-tab")
        assertTrue(shows(main, "Hello, Олена!"))
        assertEquals("250", main.requireViewById<TextView>(R.id.bonusBalance).text.toString())
        // Only the leading digit of the percent is checked, so its suffix and formatting can vary.
        assertTrue(main.requireViewById<TextView>(R.id.currentPercent).text.startsWith("5"))

        tap(main.requireViewById(R.id.promocode))
        // The promocode tap is verified through the system clipboard, using the first item of its
        // primary clip.
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("OLENA25", clipboard.primaryClip!!.getItemAt(0).text)
        tap(main.requireViewById(R.id.shareTelegram))
        // The share goes out as an ACTION_SEND intent aimed at a single app package, with the
        // referral code inside the text extra.
        val share = started(main) { it.action == Intent.ACTION_SEND }
        assertEquals(Intent.ACTION_SEND to "org.telegram.messenger", share.action to share.`package`)
        assertEquals("Замовляй суші з кодом OLENA25 і отримай знижку 10%", share.getStringExtra(Intent.EXTRA_TEXT))

        // Each pair maps a row id to the activity class that row should start; two rows lead to
        // the web view screen, so only the class name is compared and not the page it loads.
        listOf(
            R.id.addressBook to AddressActivity::class, R.id.callback to CallbackActivity::class,
            R.id.selfGetDepartments to OnMapRestaurantsActivity::class, R.id.onMap to WebViewActivity::class,
            R.id.deliveryCondition to WebViewActivity::class, R.id.discount to SpecialPostActivity::class,
            R.id.aboutUs to AboutUsActivity::class, R.id.profile to ProfileActivity::class
        ).forEach { (row, screen) ->
            tap(main.requireViewById(row))
            // Only intents with an explicit component are considered, which leaves out implicit
            // ones such as the share intent.
            assertEquals(screen.java.name, started(main) { it.component != null }.component!!.className)
        }
    }

    @Test
    fun guestSeesLoginCardThatOpensQuickSignIn() {
        // The flags are written before otherTab so the tab reads them as it starts.
        prefs().apply {
            isIntroductionViewed = true
            isRegistrationSkipped = true
        }
        val main = otherTab()
        waitFor("the login card") { main.requireViewById<android.view.View>(R.id.loginCard).isShown }
        screenshot(main, "other-tab-guest")
        // For a guest the profile row is hidden and the login card is shown in its place.
        assertTrue(!main.requireViewById<android.view.View>(R.id.profile).isShown)
        tap(main.requireViewById(R.id.loginCard))
        val signIn = started(main) { it.component?.className == UserAuthorizationActivity::class.java.name }
        // The login card opens sign-in in its quick flow, which it passes as a string extra.
        assertEquals(UserAuthorizationActivity.AUTHORIZATION_FLOW_QUICK, signIn.getStringExtra(UserAuthorizationActivity.AUTHORIZATION_FLOW_KEY))
    }

    @Test
    fun choosingAnotherLanguageStoresItAndRecreatesTheTabWithItSelected() {
        signIn(1)
        val main = otherTab()
        waitFor("the customer's name") { shows(main, "Hello, ") }
        val list = main.requireViewById<RecyclerView>(R.id.languageList)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Holds the most recently resumed activity so the test can reach the instance that
        // recreation puts in place of main.
        var resumed: Activity? = null
        main.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            // On API 33+ the system gives a recreated activity the per-app locale that AppCompat hands to
            // LocaleManager; Robolectric's only stores it, so this does the system's part.
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) = activity.resources.run {
                // AppCompat's stored locales are turned into a platform LocaleList through their
                // language tags.
                val locales = LocaleList.forLanguageTags(AppCompatDelegate.getApplicationLocales().toLanguageTags())
                // Only the locales of a copied configuration are changed, and updateConfiguration
                // applies them before the activity inflates its views.
                updateConfiguration(Configuration(configuration).apply { setLocales(locales) }, displayMetrics)
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        // Each row shows its locale's country: uk-UA first, then en-US and ru-RU; the device's en is selected.
        tap(rows.single { it.requireViewById<TextView>(R.id.title).text == "UA" })
        // resumed stays null until some activity resumes after the callbacks are registered, so
        // any value together with main destroyed means the recreated screen is up.
        waitFor("the main screen recreated") { main.isDestroyed && resumed != null }
        val recreated = resumed!!
        screenshot(recreated, "other-tab-language")
        val newList = recreated.requireViewById<RecyclerView>(R.id.languageList)
        // Rows are read from the new list, because the old views belong to the destroyed activity.
        val selected = (0 until newList.childCount).map { newList.getChildAt(it) }.filter { it.isSelected }
        assertEquals(listOf("UA"), selected.map { it.requireViewById<TextView>(R.id.title).text.toString() })
        // The UA row stores the store code "ua" but the language tag "uk", so the two values
        // differ.
        assertEquals("ua" to "uk", prefs().storeCode to AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue(shows(recreated, "Мої адреси"))

        tap((0 until newList.childCount).map { newList.getChildAt(it) }.single { it.requireViewById<TextView>(R.id.title).text == "RU" })
        // resumed !== recreated requires a new instance, not the previous activity resuming again.
        waitFor("the main screen recreated again") { recreated.isDestroyed && resumed !== recreated }
        assertEquals("ru", prefs().storeCode)
        assertTrue(shows(resumed!!, "Мои адреса"))
    }
}
