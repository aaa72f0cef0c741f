/*
 * Shared steps for the checkout tests: taps that get past a repeat-click guard, a depth-first walk
 * of the view tree for finding shown text and clickable ancestors, screenshots written as PNG
 * files, and the route from the launcher through the cart to a launched checkout. openCheckout
 * writes the seed customer's credentials into the preferences it gets from Koin before the first
 * screen starts, then hands over to checkoutFromCart. That function returns the main activity, the
 * checkout intent and the checkout activity together, so tests can deliver results back later.
 */
package ua.raldara.delivery.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ua.raldara.delivery.R
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.eventually
import ua.raldara.delivery.launch
import ua.raldara.delivery.launchToFirstScreen
import ua.raldara.delivery.settle
import ua.raldara.delivery.shownTexts

/** A tap a second after the last one (SingleClickListener drops earlier ones). */
internal fun tap(view: View) {
    // Advancing Robolectric's clock by two seconds keeps every tap outside the guard's window,
    // even for taps made one right after another.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    // performClick returns false when no listener handled the click, and that fails the test.
    assertTrue("tapped view has no click listener", view.performClick())
}

/**
 * Pre-order walk: the view itself, then each child's subtree in order; the sequence is lazy, so
 * callers that stop at the first match walk no further.
 */
internal fun View.views(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

/**
 * Only shown TextViews whose whole text equals text match; the error lists what is on screen.
 */
internal fun View.text(text: String): View =
    views().firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
        ?: throw AssertionError("\"$text\" not shown among ${shownTexts(this)}")

internal fun shot(name: String, root: View) {
    // The bitmap takes the root's laid-out size, and createBitmap throws for a zero width or
    // height.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/shots").mkdirs()
    // PNG is lossless, so the quality value of 100 has no effect.
    File("target/shots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * The activity's current destination, which is the primary fragment in its nav host's child
 * manager.
 */
internal fun screen(activity: Activity): Fragment =
    ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/**
 * Holds what a later receiveResult needs: the main screen to receive into and the intent it
 * started the checkout with.
 */
class Opened(val main: Activity, val intent: Intent, val checkout: Activity)

/** The seed's signed-in customer [n] from the launcher to the cart tab, then Checkout. */
internal fun openCheckout(n: Int): Opened {
    /**
     * The credentials must be in place before launchToFirstScreen, so that the app starts signed
     * in as that customer.
     */
    GlobalContext.get().get<AppPreferences>().apply {
        isIntroductionViewed = true; token = "seed-token-customer-$n"; secret = "seed-secret-customer-$n"
    }
    val main = launchToFirstScreen()
    settle(main, 3000)
    /**
     * Setting the selected item switches to the cart tab the way a user's tap would.
     */
    main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_cart
    settle(main)
    return checkoutFromCart(main)
}

/** The cart tab's Checkout, once it is enabled, on the main screen [main]. */
internal fun checkoutFromCart(main: Activity): Opened {
    // Retries until the cart screen's Checkout button is enabled, then returns the cart's view.
    val cart = eventually(main) { screen(main).requireView().also { assertTrue(it.requireViewById<View>(R.id.checkout).isEnabled) } }
    settle(main)
    (screen(main).childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()).forEach { it.dismiss() }
    tap(cart.requireViewById(R.id.checkout))
    // settle returns the intent that the Checkout tap started, and that intent is launched as the
    // checkout.
    val intent = settle(main)!!
    return Opened(main, intent, launch(intent))
}

/**
 * Climbs from the view, itself included, to the nearest ancestor that has a click listener.
 */
internal fun View.clickable(): View = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }
