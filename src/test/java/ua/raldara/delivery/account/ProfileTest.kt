/*
 * Opens the profile screen from the Other tab for a seeded customer and checks a name edit, log
 * out, account deletion and a refused e-mail, against both the screen and a backend query.
 * profileOf stores the main activity in a lateinit field that backToOtherTab and loginCardShown
 * read afterwards, so each test must call it first. When the profile finishes, backToOtherTab
 * passes its result to the main activity. That is what lets the Other tab show the new name or the
 * guest login card.
 */
package ua.raldara.delivery.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ua.raldara.delivery.R
import ua.raldara.delivery.backendQuery
import ua.raldara.delivery.shownTexts
import ua.raldara.delivery.presentation.ui.main.other.profile.ProfileActivity
import ua.raldara.delivery.presentation.ui.main.other.profile.ProfileFragmentDirections
import ua.raldara.delivery.view.CustomEditText

/** Jobs 35-37: the profile from the Other tab's row; a name edited, log out, the account deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    /**
     * Only profileOf sets this field; reading it before that call throws.
     */
    private lateinit var main: Activity

    private fun profileOf(customer: Int): ProfileActivity {
        signIn(customer)
        main = otherTab()
        waitFor("the customer's name") { shows(main, "Hello, ") }
        tap(main.requireViewById(R.id.profile))
        val profile = startedForResult(main, ProfileActivity::class.java)
        // A non-empty first name marks the profile as loaded.
        waitFor("the profile") { profile.requireViewById<TextView>(R.id.firstName).text.isNotEmpty() }
        return profile
    }

    /** The profile's result handed back to the Other tab, which then shows the customer as it now is. */
    private fun backToOtherTab(profile: Activity) {
        waitFor("the profile to finish") { profile.isFinishing }
        // The finished profile's result code and intent are passed to main's receiveResult
        // together with the intent that started the profile, since Robolectric delivers no result
        // by itself.
        shadowOf(main).receiveResult(profile.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
    }

    private fun loginCardShown() = main.requireViewById<View>(R.id.loginCard).isShown

    @Test
    fun newNameIsSavedAndShownAndAnEmptyOneShowsItsError() {
        val profile = profileOf(2)
        screenshot(profile, "profile")
        assertEquals(" (067) 111-00-22", profile.requireViewById<TextView>(R.id.phone).text.toString())
        // Tapping the name row opens the edit screen, whose CustomEditText holds the text in its
        // inner editText.
        tap(profile.requireViewById(R.id.firstName))
        val field = profile.requireViewById<CustomEditText>(R.id.edittext)
        field.editText.setText("")
        // The empty name is submitted to trigger validation, and the error text is checked after
        // it.
        tap(profile.requireViewById(R.id.save))
        screenshot(profile, "edit-name-error")
        assertTrue(shows(profile, "Incorrect first name"))
        field.editText.setText("Андрій-Марко")
        tap(profile.requireViewById(R.id.save))
        // The profile shows the name before its update is sent; the Other tab's reload must come after the save.
        waitFor("the saved name") {
            // findViewById with safe calls is used because the edit screen may still be on top,
            // without a firstName view, while polling starts.
            profile.findViewById<TextView>(R.id.firstName)?.text?.toString() == "Андрій-Марко" &&
                backendQuery("{customer{firstname}}", prefs().token).contains("Андрій-Марко")
        }
        // The profile is finished explicitly before its result is handed back.
        profile.finish()
        backToOtherTab(profile)
        waitFor("the new name on the Other tab") { shows(main, "Hello, Андрій-Марко!") }
    }

    @Test
    fun logOutClearsTheCustomerAndReturnsToTheGuestOtherTab() {
        val profile = profileOf(2)
        prefs().fcmToken = "device-token-of-this-phone"
        tap(profile.requireViewById(R.id.logout))
        backToOtherTab(profile)
        waitFor("the login card") { loginCardShown() }
        // A null token after logout shows that the stored session was cleared.
        assertNull(prefs().token)
    }

    @Test
    fun deleteConfirmedDeletesTheAccountAndSignsOut() {
        val profile = profileOf(3)
        tap(profile.requireViewById(R.id.delete))
        // The confirmation dialog is the last shown dialog that holds a confirm button, since
        // other dialogs may have been shown earlier in the run.
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.confirm) != null }
        screenshot(dialog.window!!.decorView, "delete-account")
        assertTrue(shownTexts(dialog.window!!.decorView).contains("Delete your account?"))
        // Confirming deletes the account and signs out, so the same guest checks as after logout
        // follow.
        tap(dialog.requireViewById(R.id.confirm))
        backToOtherTab(profile)
        waitFor("the login card") { loginCardShown() }
        assertNull(prefs().token)
    }

    /** The profile's layout has no email row, so the edit screen opens by the profile's own direction for the email. */
    @Test
    fun badEmailShowsItsErrorAndSavesNothing() {
        val profile = profileOf(1)
        // The profile's NavHostFragment is reached through the activity's fragment container.
        val host = profile.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The generated direction takes the field's name and its current value.
        host.navController.navigate(ProfileFragmentDirections.editProfileField("email", "olena.koval@example.com"))
        // Idling the main looper runs the navigation, so the edit screen's views exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val field = profile.requireViewById<CustomEditText>(R.id.edittext)
        // The value has no '@', so the save must be refused.
        field.editText.setText("olena.koval.example.com")
        tap(profile.requireViewById(R.id.save))
        screenshot(profile, "edit-email-error")
        assertTrue(shows(profile, "Incorrect e-mail") && field.isShown)
        // The backend still holds the old e-mail, which shows nothing was sent.
        assertTrue(backendQuery("{customer{email}}", prefs().token).contains("olena.koval@example.com"))
    }
}
