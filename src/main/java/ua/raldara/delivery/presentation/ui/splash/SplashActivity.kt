/*
 * Decides which screen the app opens at launch and whether an incoming link should be followed
 * first. onCreate installs the splash screen, registers the SplashViewModel observers, forces
 * light mode, tags Sentry, sets a first-run language, starts Clarity and reports notification
 * status. It then asks UpdateManager to check for an update, and both callbacks lead on to
 * checkWebLink. A link whose text contains "onelink" goes through the AppsFlyer listener; any
 * other link goes through deepLinkClassicFlow. A link that needs resolving is sent to
 * splashModel.getLinkInfo, and its result returns through handleLinkInfo. Otherwise continueFlow
 * picks the next activity from stored preferences and finishes.
 */
package ua.raldara.delivery.presentation.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import io.sentry.Sentry
import io.sentry.protocol.User
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.inapp_update.UpdateManager
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.LinkInfoModel
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.notifications.NotificationsViewModel
import ua.raldara.delivery.presentation.ui.onboarding.OnBoardingSlideActivity
import ua.raldara.delivery.tools.getDefaultLocale
import ua.raldara.delivery.tools.getLocaleListFromXml
import ua.raldara.delivery.tools.getLocales
import ua.raldara.delivery.tools.setLocale
import ua.raldara.delivery.tools.toStoreCode
import ua.raldara.delivery.tools.analytics.initClarity
import ua.raldara.delivery.tools.preference.isAuthenticated

@Suppress("DEPRECATION")
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    private val appPreferences: AppPreferences by inject()

    /**
     * splashModel resolves links into LinkInfoModel; the NotificationsViewModel below is used only
     * to report notification status.
     */
    private val splashModel by viewModel<SplashViewModel>()
    private val viewModel by viewModel<NotificationsViewModel>()

    /**
     * Built during construction with this activity, before onCreate runs.
     */
    private val updateManager = UpdateManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // Both observers are registered before any getLinkInfo call can run. A lookup failure
        // falls back to continueFlow, so the splash still moves on.
        observe(splashModel.linkInfoLiveData, ::handleLinkInfo)
        failure(splashModel.failure) { continueFlow() }

        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Attach an empty Sentry user when a phone number is stored
        if (appPreferences.userPhone.isNotBlank()) Sentry.setUser(User().apply { id = "" })
        Sentry.setTag("app_version", "8.12.0")

        setDefaultLanguage()

        initClarity(this)

        // Reports the current push permission with no follow-up action, and passes the force flag
        // on to the view model.
        checkAndNotifyAppStatus(isForceSend = true)

        // Both callbacks are the same, so whichever one UpdateManager calls, the link check
        // follows.
        updateManager.checkAppUpdate(
            { afterCheckContinueFlow() },
            { afterCheckContinueFlow() }
        )
    }

    /**
     * Reads the system notification setting on every call, so the reported state is current.
     */
    fun checkAndNotifyAppStatus(action: (() -> Unit)? = null, isForceSend: Boolean = false) {
        sendNotifyAppStatus(isNotificationsEnabled(), action, isForceSend)
    }

    fun sendNotifyAppStatus(isPushEnabled: Boolean, action: (() -> Unit)? = null, isForceSend: Boolean = false) {
        viewModel.notifyAppStatus(isPushEnabled, action, isForceSend)
    }

    fun isNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * A null value starts no navigation. If WebDeepLinkHandler handles the link, the splash closes
     * without routing; otherwise the usual routing runs.
     */
    private fun handleLinkInfo(linkInfoModel: LinkInfoModel?) {
        if (linkInfoModel == null) return

        if (WebDeepLinkHandler(linkInfoModel).handle(this)) {
            finish()
        } else {
            continueFlow()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes checkWebLink and deepLinkClassicFlow read the new link
        // rather than the one from launch.
        setIntent(intent)
        updateManager.checkAppUpdate(
            { afterCheckContinueFlow() },
            { afterCheckContinueFlow() }
        )
    }

    private fun afterCheckContinueFlow() {
        checkWebLink()
    }

    private fun checkWebLink() {
        // When the intent has no data, toString gives the text "null", which does not contain
        // "onelink" and so takes the classic path.
        val linkUri = intent.data.toString()
        val appsFlyerInstance = AppsFlyerLib.getInstance()
        if (linkUri.contains("onelink")) {

            appsFlyerInstance.subscribeForDeepLink(object : DeepLinkListener {
                override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                    when (deepLinkResult.status) {
                        DeepLinkResult.Status.FOUND -> {
                            try {
                                val deepLinkObj: DeepLink = deepLinkResult.deepLink
                                logUnlimited(
                                    "===SplashActivity->onDeepLinking->${
                                        deepLinkObj.deepLinkValue
                                    }"
                                )
                                // The link value found by AppsFlyer is sent for lookup. Any
                                // exception while reading it falls back to the classic flow.
                                splashModel.getLinkInfo(deepLinkObj.deepLinkValue.toString())
                            } catch (e: Exception) {
                                deepLinkClassicFlow()
                            }
                        }
                        DeepLinkResult.Status.NOT_FOUND -> {
                            logUnlimited(
                                "===SplashActivity->onDeepLinking->DeepLinkResult.Status.NOT_FOUND"
                            )
                            deepLinkClassicFlow()
                        }
                        else -> {
                            logUnlimited(
                                "===SplashActivity->onDeepLinking->ERROR"
                            )
                            deepLinkClassicFlow()
                        }
                    }
                }

            })
            // Hands the intent to the SDK, which reports back to the listener subscribed just
            // above, so the subscription must come first.
            appsFlyerInstance.performOnDeepLinking(intent, this)

        } else {
            deepLinkClassicFlow()
        }

    }

    private fun deepLinkClassicFlow() {
        val appLinkAction: String? = intent.action
        val url = intent.data.toString()

        // Only view intents go on to link handling; a plain launcher intent goes straight to
        // routing.
        if (Intent.ACTION_VIEW == appLinkAction && url.isNotEmpty()) {
            if (url.endsWith(getString(R.string.deeplink_host_name)) ||
                url.replace("/", "").endsWith(getString(R.string.deeplink_host_name))
            ) {
                logUnlimited("===SplashActivity->deepLinkClassicFlow->continue flow")
                continueFlow()
            } else {
                logUnlimited("===SplashActivity->deepLinkClassicFlow->url = $url")
                // Any other link is resolved by the view model, and the result arrives in
                // handleLinkInfo.
                splashModel.getLinkInfo(url)
            }
        } else continueFlow()
    }

    private fun continueFlow() {
        logUnlimited("===SplashActivity->continueFlow->")

        // The info-popup flag is reset on every routing, so the next screen can show it again.
        appPreferences.isInfoPopupShown = false
        // The order of checks matters: the introduction is shown even to a logged-in user who has
        // not viewed it. Every branch clears the task and starts a new one, so the chosen screen
        // becomes the only one in the back stack.
        when {
            !appPreferences.isIntroductionViewed -> {
                // Show app introduction screens.
                startActivity(
                    OnBoardingSlideActivity.getIntent(this)
                        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
            appPreferences.isAuthenticated() -> {
                // Go to the main activity if user has already logged in.
                startActivity(
                    MainActivity
                        .getIntent(this)
                        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
            !appPreferences.isRegistrationSkipped -> {
                // Go to the authorization activity if the user has not logged in and has not skipped the registration.
                startActivity(
                    UserAuthorizationActivity
                        .getIntent(this)
                        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
            else -> {
                // Go to the main activity, the user has not logged in, but no longer wants to register.
                startActivity(
                    MainActivity.getIntent(this)
                        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
        }
        // Also closes the splash itself, in case the flags have not already removed it.
        finish()
    }

    private fun setDefaultLanguage() {
        val applicationLocales = AppCompatDelegate.getApplicationLocales()

        val deviceLanguage = Locale.getDefault()

        val availableLocales = getLocaleListFromXml().getLocales()

        val containsLanguage = availableLocales.containsLanguage(deviceLanguage)

        // Runs only when no app locale is set and no store code is saved yet. For example, on a
        // device set to Ukrainian with Ukrainian in the XML list, the app switches to that
        // language and stores its store code; otherwise it uses the default locale.
        if (applicationLocales.isEmpty && appPreferences.storeCode == null) {
            if (containsLanguage) {
                setLocale(deviceLanguage.language)
                appPreferences.storeCode = deviceLanguage.toStoreCode()
            } else {
                val defaultLocale = getDefaultLocale()
                setLocale(defaultLocale.language)
                appPreferences.storeCode = defaultLocale.toStoreCode()
            }
        }
    }

    /**
     * Compares language codes only and ignores region, so a device locale of en_GB matches a
     * listed en_US.
     */
    private fun List<Locale>.containsLanguage(locale: Locale): Boolean {
        val currentLanguage = locale.language.toString()
        val languages = this.map { it.language.toString() }
        return languages.contains(currentLanguage)
    }
}
