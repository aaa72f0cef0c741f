package ua.raldara.delivery.startup

import android.os.Looper
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ua.raldara.delivery.data.storage.AppPreferences

/** The app's preferences, as Koin hands them to its screens. */
fun prefs(): AppPreferences = GlobalContext.get().get()

/** The seed's customer signed in, past the introduction. */
fun signInSeedCustomer() = prefs().apply {
    isIntroductionViewed = true
    token = "seed-token-customer-1"
    secret = "seed-secret-customer-1"
}

/** Runs the main looper for [ms] of its clock while background work and the backend answer, until [done]. */
fun settle(ms: Long, done: () -> Boolean = { false }) {
    val looper = shadowOf(Looper.getMainLooper())
    for (i in 0 until ms / 50) {
        looper.idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
}
