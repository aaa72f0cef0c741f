/*
 * Drives the sign-in screens under Robolectric while a backend answers on other threads, so each
 * step runs the main looper and polls through await until the expected activity, fragment or view
 * appears. The helpers chain in order: signInScreen marks the introduction seen and follows the
 * launcher's start to the phone fragment, sendPhone fills the number and waits for the code
 * fragment, and enterCode types what smsCode returns for the full number. Started activities are
 * read from each shadow's queue of started intents and launched by hand, and results are handed
 * back with receiveResult. AppPreferences from Koin is the shared state that tests set before
 * launching and check afterwards.
 */
package ua.raldara.delivery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.ui.authorization.OtpInputFragment
import ua.raldara.delivery.presentation.ui.authorization.PhoneInputFragment
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.presentation.ui.authorization.registration.EnterUserNameDialogFragment
import ua.raldara.delivery.presentation.ui.authorization.registration.RegistrationSuccessfulFragment
import ua.raldara.delivery.presentation.ui.authorization.registration.UserDataInputFragment
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.onboarding.OnBoardingActivity
import ua.raldara.delivery.presentation.ui.onboarding.OnBoardingSlideActivity
import ua.raldara.delivery.presentation.ui.webview.WebViewFragment
import ua.raldara.delivery.view.CustomPhoneEditText

/** Sign-in from the launcher: onboarding, welcome, phone, SMS code, a new customer's data or name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    /**
     * A getter, not a stored value, so each read asks Koin's global context for AppPreferences at
     * that moment.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    /**
     * Runs the tasks already due on the paused main looper without moving the clock; delayed tasks
     * stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the backend answers, until [value] gives something. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        // The 20-second deadline is on the wall clock, not the shadow clock, because the backend
        // replies in real time; when it passes, check throws IllegalStateException naming what
        // never came.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            idle()
            // The first non-null value ends the loop, so callers wrap a condition in takeIf to
            // wait for a state rather than an object.
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "no $what" }
            // The pause gives the backend's threads time to post their replies before the next
            // idle.
            Thread.sleep(20)
        }
    }

    private fun tap(view: View) {
        // The shadow clock moves two seconds before every tap, so consecutive taps are two seconds
        // apart on the clock views see, and what came due by then runs before the click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        idle()
        view.performClick()
        idle()
    }

    /**
     * Moves only the shadow clock and runs what became due; advance(31) below ends the resend
     * timer without real waiting.
     */
    private fun advance(seconds: Long) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        idle()
    }

    /**
     * Waits until this activity has started another and returns that intent; nextStartedActivity
     * removes it from the shadow's queue, so the next call sees a later start.
     */
    private fun Activity.next(what: String) = await(what) { shadowOf(this).nextStartedActivity }

    /**
     * Depth first, each fragment before its children, so screens inside nested hosts such as a
     * NavHostFragment are found too.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Only resumed fragments count, and the last match is the deepest or latest one; null until
     * the screen reaches RESUMED, which keeps await polling.
     */
    private inline fun <reified T : Fragment> Activity.shown(): T? =
        allFragments((this as FragmentActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed }

    /**
     * requireView and requireViewById throw if the fragment has no view yet or the id is absent,
     * failing the step at once.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().requireViewById(id)

    private fun Fragment.text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Draws the view at its laid-out size into an ARGB bitmap and writes it as PNG under target; a
     * zero width or height makes createBitmap throw.
     */
    private fun shot(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/signin-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The launcher's routing of a start whose introduction was seen: the phone screen. */
    private fun signInScreen(): Activity {
        // Set before launching so the launcher skips onboarding; with no token and no skip flag it
        // starts UserAuthorizationActivity, as StartRoutingTest checks.
        prefs.isIntroductionViewed = true
        // The intent the launcher started is launched in turn; the !! fails the test if it started
        // nothing.
        val auth = launch(nextStarted(launch())!!)
        await("phone screen") { auth.shown<PhoneInputFragment>() }
        return auth
    }

    /** Types the local number and sends it: the code screen. */
    private fun sendPhone(auth: Activity, local: String): OtpInputFragment {
        val phone = auth.shown<PhoneInputFragment>()!!
        // The number goes into the EditText inside CustomPhoneEditText, and the idle lets its
        // listeners enable the button before the tap.
        phone.view<CustomPhoneEditText>(R.id.etPhone).editText.setText(local)
        idle()
        tap(phone.view(R.id.authorizationBtn))
        return await("code screen") { auth.shown<OtpInputFragment>() }
    }

    private fun enterCode(otp: OtpInputFragment, code: String) {
        // Nothing is tapped after the code is set: the tests expect the app to react to the text
        // alone once the looper has run.
        otp.view<EditText>(R.id.otpCodeView).setText(code)
        idle()
    }

    @Test
    fun onboardingNextThroughSlidesOrSkipOpensSignIn() {
        // With fresh preferences the launcher starts the slides.
        val slides = launch(nextStarted(launch())!!)
        assertTrue(slides is OnBoardingSlideActivity)
        shot(slides.window.decorView, "onboarding")
        // Three taps on the same button move through the slides and end by starting sign-in.
        repeat(3) { tap(slides.requireViewById(R.id.button)) }
        assertEquals(UserAuthorizationActivity::class.java.name, slides.next("sign-in").component!!.className)
        assertTrue(prefs.isIntroductionViewed)

        // Clearing the flag sends the next launch back to the slides, where Skip must set it as
        // well.
        prefs.isIntroductionViewed = false
        val again = launch(nextStarted(launch())!!)
        tap(again.requireViewById(R.id.btnSkip))
        assertEquals(UserAuthorizationActivity::class.java.name, again.next("sign-in").component!!.className)
        assertTrue(prefs.isIntroductionViewed)
    }

    @Test
    fun welcomeScreenSkipsToMainOrOpensSignIn() {
        // Nothing in the app starts OnBoardingActivity: its manifest entry joins it, started by an explicit intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity::class.java)
        // One intent is launched twice so each button is tried on a fresh instance.
        val welcome = launch(intent)
        shot(welcome.window.decorView, "welcome")
        tap(welcome.requireViewById(R.id.authorizationBtn))
        assertEquals(UserAuthorizationActivity::class.java.name, welcome.next("sign-in").component!!.className)
        val other = launch(intent)
        tap(other.requireViewById(R.id.skipBtn))
        assertEquals(MainActivity::class.java.name, other.next("main").component!!.className)
    }

    @Test
    fun phoneScreenChecksTheNumberShowsPrivacyPageAndSkips() {
        val auth = signInScreen()
        val phone = auth.shown<PhoneInputFragment>()!!
        // Five digits leave the button disabled and ten enable it, so the button follows whether
        // the number is complete.
        phone.view<CustomPhoneEditText>(R.id.etPhone).editText.setText("05012")
        idle()
        assertFalse(phone.view<View>(R.id.authorizationBtn).isEnabled)
        phone.view<CustomPhoneEditText>(R.id.etPhone).editText.setText("0501234567")
        idle()
        assertTrue(phone.view<View>(R.id.authorizationBtn).isEnabled)
        shot(auth.window.decorView, "phone")

        val conditions = phone.view<TextView>(R.id.conditionsText)
        // Polls until the phone fragment is resumed and the conditions text carries a
        // ClickableSpan; takeIf gives null otherwise so await keeps going, and the Spanned cast
        // throws if the text is plain.
        val link = await("privacy page") {
            (conditions.text as android.text.Spanned).getSpans(0, conditions.text.length, android.text.style.ClickableSpan::class.java)
                .firstOrNull()?.takeIf { auth.shown<PhoneInputFragment>() != null }
        }
        // The span's onClick is called directly, as a touch on the link would.
        link.onClick(conditions)
        val web = await("web view") { auth.shown<WebViewFragment>() }
        // Only the part before "?" is compared, so query parameters on the loaded page don't
        // matter; lastLoadedUrl is the WebView shadow's record of loadUrl.
        assertEquals("https://shop.example/privacy-policy", shadowOf(web.view<WebView>(R.id.webView)).lastLoadedUrl?.substringBefore("?"))
        (auth as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // After Back the phone fragment is looked up again instead of reusing the earlier
        // reference.
        val back = await("phone screen") { auth.shown<PhoneInputFragment>() }
        // Close skips sign-in: Main starts and isRegistrationSkipped is set, which
        // StartRoutingTest shows sends later starts to Main.
        tap(back.view(R.id.closeBtn))
        assertEquals(MainActivity::class.java.name, auth.next("main").component!!.className)
        assertTrue(prefs.isRegistrationSkipped)
    }

    @Test
    fun smsCodeWrongShowsMessageResendsAfterTimerAndSignsKnownCustomerIn() {
        val auth = signInScreen()
        // Wall time taken before sending, so the sleep below measures from no later than the first
        // request.
        val sentAt = System.currentTimeMillis()
        val otp = sendPhone(auth, "0501234567")
        assertEquals("We sent a code to +38 (050) 123-45-67", otp.text(R.id.tvDeliverOtpTo))
        val code = smsCode("+380501234567")
        // Whatever smsCode returns, the other of "0000" and "1111" is entered, so the code is
        // always wrong.
        enterCode(otp, if (code == "0000") "1111" else "0000")
        // The message is a toast with a custom view; await polls until such a toast exists and its
        // title TextView can be read.
        val toast = await("wrong-code message") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.title)?.text }
        assertEquals("Невірний код", toast.toString())
        shot(auth.window.decorView, "wrong-code")

        val resend = otp.view<TextView>(R.id.btnRecent)
        // Resend starts disabled by a timer, and advance(31) moves only the shadow clock past it.
        assertFalse(resend.isEnabled)
        advance(31)
        assertTrue(resend.isEnabled)
        // The shadow clock already enabled the button; this also puts the resend request at least
        // 30.5 s of wall time after the first send, e.g. with 8 s elapsed it sleeps 22.5 s, and
        // maxOf keeps the argument non-negative.
        Thread.sleep(maxOf(0, sentAt + 30_500 - System.currentTimeMillis()))
        tap(resend)
        // The button turning disabled again shows the timer restarted after the resend.
        await("timer again") { resend.takeIf { !it.isEnabled } }
        // smsCode is read again after the resend; the right code then signs the known customer in,
        // Main starts and a token is stored.
        enterCode(otp, smsCode("+380501234567"))
        assertEquals(MainActivity::class.java.name, auth.next("main").component!!.className)
        assertNotNull(prefs.token)
    }

    @Test
    fun quickSignInFromOtherReturnsAndTheLoginCardGivesWay() {
        // Introduction seen and sign-in skipped, with no token, route the launch to Main as a
        // guest.
        prefs.isIntroductionViewed = true
        prefs.isRegistrationSkipped = true
        val main = launch(nextStarted(launch())!!)
        tap(main.requireViewById(R.id.nav_graph_other))
        // isShown needs the card and every ancestor visible, so this waits for the Other tab to
        // have loaded.
        val card = await("login card") { main.findViewById<View>(R.id.loginCard)?.takeIf { it.isShown } }
        shot(main.window.decorView, "other-guest")
        tap(card)
        // The request intent is kept so the same intent can be passed to receiveResult below.
        val request = main.next("sign-in")
        val auth = launch(request)
        await("phone screen") { auth.shown<PhoneInputFragment>() }
        enterCode(sendPhone(auth, "0501234567"), smsCode("+380501234567"))
        // Sign-in ends by finishing with a result, which Robolectric does not deliver to main by
        // itself, so it is handed over with the shadow's result code and intent.
        await("result") { auth.takeIf { it.isFinishing } }
        shadowOf(main).receiveResult(request, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        // The greeting replaces the card only after main has received that result.
        val name = await("customer's name") { main.findViewById<TextView>(R.id.userName)?.takeIf { it.isShown } }
        assertEquals("Hello, Олена!", name.text.toString())
        assertFalse(card.isShown)
        shot(main.window.decorView, "other-signed-in")
    }

    /** A new phone's right code opens Main with the login hash, whose name dialog creates the customer. */
    private fun newCustomerAtNameDialog(local: String): Activity {
        val auth = signInScreen()
        // smsCode is given +38 followed by the local number, e.g. +380670002001; each test uses a
        // different number so the backend meets a new customer each time.
        enterCode(sendPhone(auth, local), smsCode("+38$local"))
        val start = auth.next("main")
        assertEquals(MainActivity::class.java.name, start.component!!.className)
        // The extra's presence is checked, not its value.
        assertNotNull(start.getStringExtra(MainActivity.HASH_FOR_ENTER_NAME))
        // Main is launched from the intent sign-in started, so it receives that extra.
        return launch(start)
    }

    @Test
    fun newCustomerNamedInTheDialogIsSignedIn() {
        val main = newCustomerAtNameDialog("0670002001")
        val dialog = await("name dialog") { main.shown<EnterUserNameDialogFragment>() }
        shot(dialog.requireDialog().window!!.decorView, "name-dialog")
        dialog.view<EditText>(R.id.name).setText("Тарас")
        tap(dialog.view(R.id.nextBtn))
        // Saving the name creates the customer, and await polls until a token is stored.
        await("token") { prefs.token }
        // shown() finds only resumed fragments, so null means the dialog has closed.
        assertNull(main.shown<EnterUserNameDialogFragment>())
        tap(main.requireViewById(R.id.nav_graph_other))
        val name = await("customer's name") { main.findViewById<TextView>(R.id.userName)?.takeIf { it.isShown } }
        assertEquals("Hello, Тарас!", name.text.toString())
    }

    @Test
    fun newCustomerWhoSkipsTheNameIsSignedIn() {
        val main = newCustomerAtNameDialog("0670002002")
        val dialog = await("name dialog") { main.shown<EnterUserNameDialogFragment>() }
        // Later also ends with a stored token, without a name.
        tap(dialog.view(R.id.laterBtn))
        await("token") { prefs.token }
        assertNull(main.shown<EnterUserNameDialogFragment>())
    }

    @Test
    fun registrationDataCreatesCustomerAndSuccessReturns() {
        val auth = signInScreen()
        enterCode(sendPhone(auth, "0670002003"), smsCode("+380670002003"))
        // The Main start for the new customer is taken from the queue and not launched, leaving
        // sign-in on its code screen.
        auth.next("main")
        // OtpInputFragment sends new customers to the name dialog; the graph's action joins the data screen.
        ((auth as FragmentActivity).supportFragmentManager.findFragmentById(R.id.registrationNavigationHost) as NavHostFragment)
            .navController.navigate(R.id.action_otpInputFragment_to_userDataInputFragment)
        // The data screen shows once navigation to it has run.
        val data = await("data screen") { auth.shown<UserDataInputFragment>() }
        // Each field is set and the shadow clock moved two seconds, so the screen's delayed input
        // handling runs before the next check.
        fun type(id: Int, text: String) = data.view<EditText>(id).setText(text).also { advance(2) }
        val save = data.view<View>(R.id.saveBtn)
        type(R.id.surname, "Шевченко")
        assertFalse(save.isEnabled)
        type(R.id.name, "Тарас")
        type(R.id.email, "taras@")
        assertFalse(save.isEnabled)
        type(R.id.email, "taras@example.com")
        assertTrue(save.isEnabled)
        shot(auth.window.decorView, "user-data")
        tap(save)
        // Saving creates the customer, so a token is stored by the time the success screen is
        // resumed.
        val success = await("success screen") { auth.shown<RegistrationSuccessfulFragment>() }
        assertNotNull(prefs.token)
        shot(auth.window.decorView, "success")
        tap(success.view(R.id.toMainScreenBtn))
        // Its button finishes sign-in with RESULT_OK for whichever activity started it for a
        // result.
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }
}
