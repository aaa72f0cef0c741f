/*
 * Tests the splash's version check without reaching Remote Config's server. A shadow makes
 * fetchAndActivate complete at once, and the versions a test writes as Remote Config defaults
 * become the values the splash reads. Each test sets the actual and minimal versions, launches the
 * splash, then inspects the latest dialog and what the splash started. A newer actual version
 * gives an optional dialog whose Later goes on to onboarding. A minimal version above the
 * installed one leaves only Update, which opens the store and nothing else. An equal version shows
 * no dialog.
 */
package ua.raldara.delivery.startup

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import ua.raldara.delivery.launch
import ua.raldara.delivery.nextStarted
import ua.raldara.delivery.presentation.ui.onboarding.OnBoardingSlideActivity
import ua.raldara.delivery.shownTexts

/** Remote Config's server can't be reached here: its fetch succeeds with nothing new, so the defaults a test gives are the remote values. */
@Implements(FirebaseRemoteConfig::class)
class ShadowFetchedRemoteConfig {
    /**
     * Tasks.forResult returns an already completed, successful task; false means no newly fetched
     * values were activated.
     */
    @Implementation
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)
}

/** The update check on the splash against the installed 8.12.0 (with Remote Config unreachable the splash goes on: StartRoutingTest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFetchedRemoteConfig::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class UpdateCheckTest {

    /**
     * setDefaultsAsync completes off the test thread. The loop idles the main looper until the
     * task is done, so the defaults are in place before the splash reads them.
     */
    private fun remoteVersions(actual: String, minimal: String) {
        val set = FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf("actualAppVersionAndroid" to actual, "minimalSupportedAppVersionAndroid" to minimal))
        while (!set.isComplete) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Waits up to 5 s of looper time for any dialog. The cast fails if the latest dialog is not an
     * AlertDialog.
     */
    private fun updateDialog(): AlertDialog {
        settle(5000) { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun newerVersionOffersUpdateAndLaterGoesOn() {
        remoteVersions(actual = "8.13.0", minimal = "8.0.0")
        val splash = launch()
        val dialog = updateDialog()
        // Being a list, the comparison also fixes the order: title, message, then Later before
        // Update.
        assertEquals(listOf("Update available", "A new version of the app is available.", "Later", "Update"), shownTexts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Later, the negative button, lets the splash continue; with nobody signed in, it goes to
        // onboarding.
        assertEquals(OnBoardingSlideActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    @Test
    fun unsupportedVersionOnlyOffersTheStore() {
        // A minimal version of 8.12.1 is above the installed 8.12.0, so the update is required,
        // not optional.
        remoteVersions(actual = "8.13.0", minimal = "8.12.1")
        val splash = launch()
        val dialog = updateDialog()
        assertEquals(listOf("Update required", "This version is no longer supported. Please update the app to continue.", "Update"),
            shownTexts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the click's work before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.delivery", store.dataString)
        // Nothing follows the store intent: the splash does not go on past a required update.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun upToDateAppGoesOn() {
        remoteVersions(actual = "8.12.0", minimal = "8.0.0")
        assertEquals(OnBoardingSlideActivity::class.java.name, nextStarted(launch())?.component?.className)
        // With no dialog at all, `?: false` counts it as not showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }
}
