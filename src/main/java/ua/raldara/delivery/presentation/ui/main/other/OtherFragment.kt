/*
 * Builds the screen of extra options in the main area: menu links to other activities and web
 * pages, a language picker, a bonus card and a referral promo block. OtherViewModel publishes user
 * state that processState turns into guest or signed-in views before handing off to bindBonuses
 * and bindReferralProgram. LanguagesViewModel state goes to processLanguage, which recreates the
 * host activity when the chosen locale differs from the one last seen. The result launchers are
 * registered in onCreate; coming back from login, the address book or the profile clears and
 * reloads user data through updateUserData.
 */
package ua.raldara.delivery.presentation.ui.main.other

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.invisible
import ua.raldara.delivery.core.extensions.toDoubleOrDefault
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.OtherScreenBinding
import ua.raldara.delivery.presentation.adapters.LanguagesAdapter
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.presentation.ui.main.MainActivityViewModel
import ua.raldara.delivery.presentation.ui.main.other.aboutUs.AboutUsActivity
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressActivity
import ua.raldara.delivery.presentation.ui.main.other.callback.CallbackActivity
import ua.raldara.delivery.presentation.ui.main.other.profile.ProfileActivity
import ua.raldara.delivery.presentation.ui.main.other.restaurants.OnMapRestaurantsActivity
import ua.raldara.delivery.presentation.ui.main.other.settings.languages.LanguageState
import ua.raldara.delivery.presentation.ui.main.other.settings.languages.LanguagesViewModel
import ua.raldara.delivery.presentation.ui.main.other.specialPost.SpecialPostActivity
import ua.raldara.delivery.presentation.ui.webview.WebViewActivity
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.formatPrice
import ua.raldara.delivery.tools.getLocaleListFromXml

/**
 * showProgress and dismissProgress come from the delegated FullscreenProgressDialogDelegateImpl
 * instance through Kotlin interface delegation.
 */
class OtherFragment : BaseFragment<OtherScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * Scoped to the host activity, so its silent-update flag outlives this fragment's view and
     * instance.
     */
    private val parentViewModel: MainActivityViewModel by activityViewModel()
    private val viewModel: OtherViewModel by viewModel()
    private val languageViewModel: LanguagesViewModel by viewModel()

    /**
     * Created on first use; a tap on a language row calls changeLocaleSelected.
     */
    private val languagesAdapter: LanguagesAdapter by lazy {
        LanguagesAdapter(::changeLocaleSelected)
    }


    /**
     * loginLauncher reloads user data only through onActivityResult, while logoutLauncher passes
     * updateUserData for both onActivityResult and onResultNotOk, so the address book and profile
     * screens trigger a reload either way.
     */
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>
    private lateinit var logoutLauncher: ActivityResultLauncher<Intent>

    /**
     * Inverted view of the parent flag: it reads true while isSilentUpdateUserData is false, and
     * setting it to false sets that flag to true, so later loads in the same activity skip the
     * progress dialog.
     */
    private var isFirstLoad
        get() = !parentViewModel.isSilentUpdateUserData
        set(value) {
            parentViewModel.isSilentUpdateUserData = !value
        }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): OtherScreenBinding {
        return OtherScreenBinding.inflate(inflater)
    }

    override fun OtherScreenBinding.setupLayout() {
        bonusLayout.root.gone()
        addressBook.onSingleClick { logoutLauncher.launch(AddressActivity.getIntent(requireContext())) }
        // Only asks the view model for the profile; the screen opens later, when processState sees
        // goToProfile set.
        profile.onSingleClick { viewModel.getCustomerProfile(true) }
        callback.onSingleClick { CallbackActivity.open(requireContext()) }
        selfGetDepartments.onSingleClick { OnMapRestaurantsActivity.open(requireContext()) }
        onMap.onSingleClick {
            // The web path joins language and region, for example "uk/ua/restaurants".
            WebViewActivity.open(
                requireContext(),
                getString(R.string.our_restaurants),
                "${viewModel.currentLanguage}/${viewModel.currentRegion}/restaurants"
            )
        }
        deliveryCondition.onSingleClick {
            WebViewActivity.open(
                requireContext(),
                getString(R.string.delivery_and_payment),
                "${viewModel.currentLanguage}/${viewModel.currentRegion}/shipping-and-payment"
            )
        }
        discount.onSingleClick {
            SpecialPostActivity.open(requireContext())
        }
        aboutUs.onSingleClick {
            AboutUsActivity.open(requireContext())
        }

        // The row is always horizontal, because setOrientation ignores the requested value and
        // passes HORIZONTAL instead.
        languageList.layoutManager =
            object : LinearLayoutManager(requireContext()) {
                override fun setOrientation(orientation: Int) {
                    super.setOrientation(RecyclerView.HORIZONTAL)
                }

                // Each item gets the list width divided by the number of locales from XML, so
                // languages share the row equally: a 900 px list with 3 locales gives 300 px per
                // item. Returning true accepts the params.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    lp.width = width / requireContext().getLocaleListFromXml().size()
                    return true
                }
            }
        languageList.adapter = languagesAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started.
        loginLauncher =
            createStartActivityFoResultLauncher(onActivityResult = ::updateUserData)
        logoutLauncher = createStartActivityFoResultLauncher(
            onActivityResult = ::updateUserData,
            onResultNotOk = ::updateUserData
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
        languageViewModel.currentState.observe(viewLifecycleOwner, ::processLanguage)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)
        // Only the first load in this activity shows progress; the flag is cleared right after.
        viewModel.getUserData(showProgress = isFirstLoad)
        isFirstLoad = false
    }

    override fun networkRefresh() {
        // Cached user data is cleared first so the reload does not keep stale values.
        viewModel.clearUserData()
        viewModel.getUserData(showProgress = isFirstLoad)
    }

    /**
     * Stays null until the first language state arrives, so the first emission never counts as a
     * change.
     */
    private var lastLocale: Locale? = null
    private fun processLanguage(state: LanguageState) {
        languagesAdapter.selected = state.selectedLocale
        languagesAdapter.replaceItems(state.availableLocales)
        if (isLocaleChanged(state)) {
            // Recreating the activity applies the new locale; overridePendingTransition(0, 0)
            // removes the transition animation.
            parentActivity.recreate()
            requireActivity().overridePendingTransition(0, 0)
        }
        lastLocale = state.selectedLocale
    }

    private fun isLocaleChanged(state: LanguageState) =
        lastLocale != null && lastLocale != state.selectedLocale

    /**
     * binding is null once the view is gone, and then nothing is updated.
     */
    private fun processState(state: OtherState?) = binding?.apply {
        //update progressbar state
        if (state?.showProgress == true) showProgress(childFragmentManager)
        else dismissProgress()
        // Only an explicit false counts as a guest; a null state or a null flag falls through to
        // the signed-in layout.
        if (state?.isUserAuthorized == false) {
            userName.invisible()
            bonusLayout.root.gone()
            profile.gone()
            addressBook.gone()
            authHintContainer.root.visible()
            authHintContainer.loginCard.onSingleClick {
                loginLauncher.launch(
                    UserAuthorizationActivity.getIntent(
                        requireContext(),
                        "authorization quick flow"
                    )
                )
            }
        } else {
            profile.visible()
            addressBook.visible()
            authHintContainer.root.gone()
            bonusLayout.root.gone()
        }
        // Blank first names fall back to the generic greeting string.
        state?.profile?.let {
            userName.visible()
            val formattedText = if (it.firstName.isNotEmpty()) {
                getString(R.string.username_placeholder, it.firstName)
            } else {
                getString(R.string.username_empty_name)
            }
            userName.text = formattedText
        }
        // goToProfile acts as a one-shot event: it is cleared after launching, so a repeated
        // emission does not open the profile twice.
        if (state?.goToProfile == true) {
            logoutLauncher.launch(ProfileActivity.getIntent(requireContext()))
            viewModel.clearGoToProfile()
        }
        bindBonuses(state)
        bindReferralProgram(state)
    }

    private fun bindBonuses(state: OtherState?) = binding?.apply {
        if (state?.bonuses != null) {
            bonusLayout.root.visible()
            bonusLayout.bonusBalance.text = state.bonuses.bonusCollect ?: "0"
            val bonusPercent =
                state.bonuses.bonusPercent?.let { BigDecimal(it.toDoubleOrDefault()).formatPrice() }
                    ?: "0"
            bonusLayout.currentPercent.text = bonusPercent
            bonusLayout.bonusCard.onSingleClick {
                WebViewActivity.open(
                    requireContext(),
                    getString(R.string.bonus),
                    "${viewModel.currentLanguage}/bonus-program"
                )
            }
        }
    }

    private fun bindReferralProgram(state: OtherState?) {
        state?.apply {
            binding?.let {
                // The return leaves bindReferralProgram itself, because let is inline, so the
                // block stays hidden when there is no program, no code or an unauthorized user.
                if (referralProgram == null ||
                    referralProgram.referralCode.isEmpty() ||
                    isUserAuthorized == false
                ) {
                    it.promocodeCart.root.gone()
                    return
                }
                it.promocodeCart.root.visible()
                it.promocodeCart.text.text =
                    HtmlCompat.fromHtml(getString(R.string.referral_description), 0, null, null)
                it.promocodeCart.promocode.text = referralProgram.referralCode
                it.promocodeCart.promocode.onSingleClick { copyToClipboard(referralProgram.referralCode) }
                it.promocodeCart.shareTelegram.onSingleClick {
                    share(
                        appPackage = "org.telegram.messenger",
                        referralCode = referralProgram.referralCode,
                        messagePattern = referralProgram.messagePatternTelegram
                    )
                }
                it.promocodeCart.shareViber.onSingleClick {
                    share(
                        appPackage = "com.viber.voip",
                        referralCode = referralProgram.referralCode,
                        messagePattern = referralProgram.messagePatternViber
                    )
                }
            }
        }
    }

    private fun share(appPackage: String, referralCode: String, messagePattern: String) {
        // The placeholder is matched together with its surrounding double quotes, so the quotes
        // disappear: `Use "{{referral_code}}"` with code ABC becomes `Use ABC`.
        val messageText = messagePattern.replace("\"{{referral_code}}\"", referralCode)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // Setting the package sends the text only to that app; when it is not installed,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        sendIntent.`package` = appPackage
        sendIntent.putExtra(Intent.EXTRA_TEXT, messageText)
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.app_is_not_install), Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        // The toast is shown only up to API 32, since Android 13 and later show their own
        // clipboard confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(requireContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }
    }

    private fun changeLocaleSelected(locale: Locale) {
        // The adapter marks the choice at once; the view model's next state then reaches
        // processLanguage, which may recreate the activity.
        languagesAdapter.updateSelected(locale)
        languageViewModel.onLocaleSelected(locale)
    }

    /**
     * The returned intent is ignored; the reload is the same as networkRefresh.
     */
    private fun updateUserData(@Suppress("UNUSED_PARAMETER") intent: Intent?) {
        viewModel.clearUserData()
        viewModel.getUserData(showProgress = isFirstLoad)
    }
}
