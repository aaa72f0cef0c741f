/*
 * Checks the work MainActivity starts for a signed-in customer, and for a guest in one case.
 * `main()` launches the splash, waits up to 10 s for it to start something, launches that and
 * asserts it is MainActivity. Results arrive in the background, so each test polls with `settle`:
 * the Room table for the store config, preferences for the synced phone, WorkManager's failed work
 * for the guest, and preferences for the push token.
 */
package ua.raldara.delivery.startup

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import ua.raldara.delivery.R
import ua.raldara.delivery.data.storage.database.dao.StoreConfigDao
import ua.raldara.delivery.launch
import ua.raldara.delivery.nextStarted
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.main.other.callback.CallbackActivity
import ua.raldara.delivery.shownTexts

/** What MainActivity starts for the one who opens it from the launcher: the push token, the store config and the user-data sync. */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * `settleMs` = 10000 gives the splash up to 10 s of looper time to start its next activity
     * before `nextStarted` returns.
     */
    private fun main(): Activity = launch(nextStarted(launch(), settleMs = 10000)!!).also { assertTrue(it is MainActivity) }

    @Test
    fun storeConfigIsStoredAndTheCallbackScreenShowsItsPhone() {
        signInSeedCustomer()
        val main = main()
        val dao = GlobalContext.get().get<StoreConfigDao>()
        // Room keeps its queries off the main thread.
        val stored = { Executors.newSingleThreadExecutor().submit(Callable { dao.findAll() }).get() }
        // Polls until at least one row exists; single() then also requires that the config was
        // stored exactly once.
        settle(10000) { stored().isNotEmpty() }
        val config = stored().single()
        // A delta of 0.0 requires the exact seeded coordinates, with no rounding.
        assertEquals(50.4501, config.defaultLat, 0.0)
        assertEquals(30.5234, config.defaultLng, 0.0)
        // The Other tab, then its call-back row.
        settle(1500)
        // Setting selectedItemId switches tabs through the view's own listener, just as a tap
        // would.
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_graph_other
        settle(2000)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        main.requireViewById<View>(R.id.callback).performClick()
        // The click must have started CallbackActivity; launching that intent then runs its layout
        // and its config load.
        val callback = launch(shadowOf(main).nextStartedActivity.also { assertEquals(CallbackActivity::class.java.name, it.component?.className) })
        // Waits until the config's phone is shown. The assertion that follows passes all shown
        // texts as its message, so a failure shows what was on screen instead.
        settle(5000) { "+380800300123" in shownTexts(callback.window.decorView) }
        assertTrue(shownTexts(callback.window.decorView).toString(), "+380800300123" in shownTexts(callback.window.decorView))
    }

    @Test
    fun userDataSyncStoresTheCustomersPhoneAndFailsForAGuest() {
        signInSeedCustomer()
        main()
        // The sync writes the customer's phone into preferences once its work has run.
        settle(10000) { prefs().userPhone.isNotEmpty() }
        assertEquals("+380501234567", prefs().userPhone)

        // Dropping the credentials and marking registration as skipped makes the next start a
        // guest's.
        prefs().apply {
            token = null
            secret = null
            userPhone = ""
            isRegistrationSkipped = true
        }
        main()
        val failed = WorkQuery.fromStates(WorkInfo.State.FAILED)
        settle(10000) { WorkManager.getInstance(app).getWorkInfos(failed).get().isNotEmpty() }
        // Exactly one failed item: the customer's earlier sync did not fail, and only the guest's
        // did. The phone stays empty.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfos(failed).get().size)
        assertEquals("", prefs().userPhone)
    }

    @Test
    fun pushTokenIsNotSentWhileFirebaseGivesNone() {
        signInSeedCustomer()
        // With the permission granted, only Firebase's missing token can keep the token from being
        // sent.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main()
        // After its one-second wait SendFCMTokenUseCase asks Firebase Messaging for the token. Its service
        // can't be reached here, so the use case ends with NoDataError before FirebaseRepository.sendFcmToken
        // (firebaseSubscribe): no token or time is stored.
        settle(10000)
        assertNull(prefs().fcmToken)
        assertEquals(0L, prefs().fcmLastSubscribeTimestamp)
    }
}
