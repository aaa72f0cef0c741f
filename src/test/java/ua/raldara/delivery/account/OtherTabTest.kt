package ua.raldara.delivery.account

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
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

    @Test
    fun customerSeesNameBonusCardReferralCodeAndEachRowOpensItsScreen() {
        signIn(1)
        val main = otherTab()
        waitFor("the referral code") { shows(main, "OLENA25") }
        screenshot(main, "other-tab")
        assertTrue(shows(main, "Hello, Олена!"))
        assertEquals("250", main.requireViewById<TextView>(R.id.bonusBalance).text.toString())
        assertTrue(main.requireViewById<TextView>(R.id.currentPercent).text.startsWith("5"))

        tap(main.requireViewById(R.id.promocode))
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("OLENA25", clipboard.primaryClip!!.getItemAt(0).text)
        tap(main.requireViewById(R.id.shareTelegram))
        val share = started(main) { it.action == Intent.ACTION_SEND }
        assertEquals(Intent.ACTION_SEND to "org.telegram.messenger", share.action to share.`package`)
        assertEquals("Замовляй суші з кодом OLENA25 і отримай знижку 10%", share.getStringExtra(Intent.EXTRA_TEXT))

        listOf(
            R.id.addressBook to AddressActivity::class, R.id.callback to CallbackActivity::class,
            R.id.selfGetDepartments to OnMapRestaurantsActivity::class, R.id.onMap to WebViewActivity::class,
            R.id.deliveryCondition to WebViewActivity::class, R.id.discount to SpecialPostActivity::class,
            R.id.aboutUs to AboutUsActivity::class, R.id.profile to ProfileActivity::class
        ).forEach { (row, screen) ->
            tap(main.requireViewById(row))
            assertEquals(screen.java.name, started(main) { it.component != null }.component!!.className)
        }
    }

    @Test
    fun guestSeesLoginCardThatOpensQuickSignIn() {
        prefs().apply {
            isIntroductionViewed = true
            isRegistrationSkipped = true
        }
        val main = otherTab()
        waitFor("the login card") { main.requireViewById<android.view.View>(R.id.loginCard).isShown }
        screenshot(main, "other-tab-guest")
        assertTrue(!main.requireViewById<android.view.View>(R.id.profile).isShown)
        tap(main.requireViewById(R.id.loginCard))
        val signIn = started(main) { it.component?.className == UserAuthorizationActivity::class.java.name }
        assertEquals(UserAuthorizationActivity.AUTHORIZATION_FLOW_QUICK, signIn.getStringExtra(UserAuthorizationActivity.AUTHORIZATION_FLOW_KEY))
    }
}
