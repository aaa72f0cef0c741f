package ua.raldara.delivery.startup

import com.microsoft.clarity.Clarity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.launch
import ua.raldara.delivery.tools.analytics.Analytics
import ua.raldara.delivery.tools.analytics.AppFlyerAnalytics
import ua.raldara.delivery.tools.analytics.FirebaseAnalytics

/**
 * The analytics the started app holds: Clarity from the splash, and Firebase and AppsFlyer as AnalyticsTool's targets.
 * The events the screens send through them are checked on their screens (ShoppingTest, CheckoutTest: recordAnalytics).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun splashStartsClarityAndAnalyticsToolSendsToFirebaseAndAppsFlyer() {
        launch()
        assertEquals(BuildConfig.CLARITY_PROJECT_ID, Clarity.config?.projectId)
        assertEquals(setOf(FirebaseAnalytics::class, AppFlyerAnalytics::class), GlobalContext.get().getAll<Analytics>().map { it::class }.toSet())
    }
}
