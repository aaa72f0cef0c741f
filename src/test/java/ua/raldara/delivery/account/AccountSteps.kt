package ua.raldara.delivery.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import ua.raldara.delivery.R
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.launchToFirstScreen
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookState
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookViewModel
import ua.raldara.delivery.shownTexts

/** Steps the account tests share: a seed customer signed in, the Other tab, taps and waits. */

fun prefs(): AppPreferences = GlobalContext.get().get()

/** The seed's customer [n] (token and secret stored, onboarding seen), as a signed-in start has it. */
fun signIn(n: Int) = prefs().apply {
    isIntroductionViewed = true
    token = "seed-token-customer-$n"
    secret = "seed-secret-customer-$n"
}

/** Runs the main looper, its clock going on (frames, debounces), until [done] holds (the backend answers on other threads). */
fun waitFor(what: String, timeoutMs: Long = 30000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        assertTrue("waited for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** A tap a second after the last one (the app's SingleClickListener drops quicker taps), once what was due by then has run. */
fun tap(view: View) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    shadowOf(Looper.getMainLooper()).idle()
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun shows(activity: Activity, text: String) = shownTexts(activity.window.decorView).any { text in it }

/** The launcher's routing to the main screen, then a tap on the Other tab of its bottom navigation. */
fun otherTab(): Activity {
    val main = launchToFirstScreen()
    tap(main.requireViewById(R.id.nav_graph_other))
    while (shadowOf(main).nextStartedActivity != null) Unit
    while (shadowOf(main).nextStartedActivityForResult != null) Unit
    return main
}

private var lastRequest: ShadowActivity.IntentForResult? = null

/** The activity of [type] that [from] starts for a result (a system request, such as a permission, passes), created from its intent. */
fun <T : Activity> startedForResult(from: Activity, type: Class<T>): T {
    waitFor("${type.simpleName} started") {
        lastRequest = shadowOf(from).nextStartedActivityForResult?.takeIf { it.intent.component?.className == type.name }
        lastRequest != null
    }
    return Robolectric.buildActivity(type, lastRequest!!.intent).setup().get()
}

/** What the finished [child] set as its result, delivered to [from], which started it last. */
fun handBack(from: Activity, child: Activity) {
    assertTrue("${child.javaClass.simpleName} finished", child.isFinishing)
    shadowOf(from).receiveResult(lastRequest!!.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

/** The next intent [from] starts that [wanted] accepts (a system request, such as a permission, passes). */
fun started(from: Activity, wanted: (Intent) -> Boolean): Intent {
    var started: Intent? = null
    waitFor("an intent started") {
        started = shadowOf(from).nextStartedActivity?.takeIf(wanted)
        started != null
    }
    return started!!
}

/**
 * The address book's shared state, read through [book]'s resumed screen's view model. A book is
 * loaded once it holds the default address's city: "Add" tapped before that asks for the region
 * again, and that lookup racing the book's own leaves the new address form without its city (or
 * its address search without results).
 */
fun addressBookState(book: Activity): AddressBookState {
    val screen = (book as FragmentActivity).supportFragmentManager.fragments.single().childFragmentManager.fragments.first { it.isResumed }
    val viewModel = screen.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>
    return (viewModel.value as AddressBookViewModel).currentStateValue
}

/** The shown view with [id] in this activity's window (a pager's pages hold the same ids). */
fun <T : View> Activity.shown(id: Int): T? {
    fun find(v: View): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
    }
    @Suppress("UNCHECKED_CAST")
    return find(window.decorView) as T?
}

/** This activity's fragments, nested ones included. */
fun Activity.fragments(): List<Fragment> {
    fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
    return all((this as FragmentActivity).supportFragmentManager.fragments)
}

/** The window of the shown dialog fragment (nested ones included) that holds [id]. */
fun Activity.dialogWith(id: Int): View? =
    fragments().filterIsInstance<DialogFragment>()
        .mapNotNull { it.dialog?.window?.decorView }.lastOrNull { it.findViewById<View>(id)?.isShown == true }

/** target/account-[name].png of what [activity] shows (with @GraphicsMode(NATIVE)). */
fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

fun screenshot(root: View, name: String) {
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/account-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
