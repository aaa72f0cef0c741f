/*
 * Checks which activity the launcher starts, launching it and reading the class of the intent it
 * started, with AppPreferences changed between launches to change the route.
 */
package ua.raldara.delivery

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.onboarding.OnBoardingSlideActivity

@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    /**
     * Null if the launcher started nothing, which then fails the comparison with a class name.
     */
    private fun routed() = nextStarted(launch())?.component?.className

    @Test
    fun launcherRoutesFirstStartToOnboardingAndSignedInCustomerToMain() {
        assertEquals(OnBoardingSlideActivity::class.java.name, routed())
        GlobalContext.get().get<AppPreferences>().apply {
            isIntroductionViewed = true
            // A stored token and secret, with the introduction seen, count as signed in.
            token = "seed-token-customer-1"
            secret = "seed-secret-customer-1"
        }
        assertEquals(MainActivity::class.java.name, routed())
    }

    @Test
    fun guestWhoSkippedSignInGoesToMainOneWhoDidNotToSignIn() {
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.isIntroductionViewed = true
        // With the introduction seen and no token, the skip flag alone decides between sign-in and
        // Main.
        assertEquals(UserAuthorizationActivity::class.java.name, routed())
        prefs.isRegistrationSkipped = true
        assertEquals(MainActivity::class.java.name, routed())
    }
}
