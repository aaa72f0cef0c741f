package ua.raldara.delivery.info

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ua.raldara.delivery.R
import ua.raldara.delivery.backend
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.launch
import ua.raldara.delivery.nextStarted
import ua.raldara.delivery.startBackend

/** Runs the main looper and its clock for [ms] while background work and the backend answer. */
fun settle(ms: Long = 2500) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Settles until [done] holds (the backend answered and the screen shows it), at most 30 s. */
fun settleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30000
    while (!done() && System.currentTimeMillis() < end) settle(100)
    settle(300)
}

/** A user's tap, a second after the last (SingleClickListener drops faster ones). */
fun tap(view: View?) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    view!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The seed's customer signed in: token and secret stored as sign-in stores them (and a cart id when given). */
fun signIn(cartId: String? = null): AppPreferences = GlobalContext.get().get<AppPreferences>().apply {
    startBackend()
    isIntroductionViewed = true
    token = "seed-token-customer-1"
    secret = "seed-secret-customer-1"
    customerCartId = cartId
}

/** The signed-in customer started from the launcher to MainActivity. */
fun signedInMain(): Activity {
    signIn()
    return started(launch())
}

/** The activity [from] started, created and shown, once it has settled. */
fun started(from: Activity): Activity {
    return launch(nextStarted(from)!!).also { settle() }
}

/** The Other tab's row [rowId] tapped: the screen it starts. */
fun otherRow(main: Activity, rowId: Int): Activity {
    tap(main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById(R.id.nav_graph_other))
    settle()
    tap(main.requireViewById(rowId))
    return started(main)
}

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** Puts a fresh backend (the seed's data) on the port, for tests after one that changed the store. */
fun restartBackend() {
    System.getProperties()["backend.server"]?.let { backend("stop"); System.getProperties().remove("backend.server") }
    startBackend()
}
