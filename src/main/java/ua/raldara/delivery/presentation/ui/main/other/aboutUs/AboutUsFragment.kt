/*
 * Shows the about-us screen: the app version, a rate-us button, a vacancies link and a list of
 * social links. setupLayout wires the views that do not depend on state. bindState runs on each
 * state the view model emits and rebuilds the vacancies click handler and the social adapter from
 * that state. Both external links go through the same guard, so a device with no app able to open
 * them shows a message.
 */
package ua.raldara.delivery.presentation.ui.main.other.aboutUs

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.SocialLinksItem
import ua.raldara.delivery.databinding.AboutUsScreenBinding
import ua.raldara.delivery.presentation.adapters.SocialLinksAdapter
import ua.raldara.delivery.tools.getFullUrlByKey
import ua.raldara.delivery.tools.getWebIntent
import ua.raldara.delivery.tools.openPlayStore
import ua.raldara.delivery.tools.showUnavailableAppMessage

private const val VERSION_PARTS = 3

class AboutUsFragment : BaseFragment<AboutUsScreenBinding>() {

    private val viewModel by viewModel<AboutUsViewModel>()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AboutUsScreenBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment itself lives on.
        viewModel.currentState.observe(viewLifecycleOwner, ::bindState)
    }

    override fun AboutUsScreenBinding.setupLayout() {

        // The back arrow finishes the whole host activity instead of popping this fragment.
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        appVersion.text =
            getString(
                R.string.app_version,
                BuildConfig.VERSION_NAME.split(".").take(VERSION_PARTS).joinToString(".")
            )

        rateUs.onSingleClick {
            requireContext().openPlayStore("com.example.delivery")
        }
    }

    /**
     * Binding is nullable, so a state that arrives without a view changes nothing.
     */
    private fun bindState(state: AboutUsState) = binding?.apply {
        vacancies.onSingleClick {

            // A missing page still yields an empty key, which is passed on to build a URL with the
            // store as its locale.
            val linkUrl = state.aboutUsPage?.urlKey ?: ""
            val url = getFullUrlByKey(
                linkUrl, locale = state.store
            )
            try {
                startActivity(url.getWebIntent())
            } catch (ignored: ActivityNotFoundException) {
                showUnavailableAppMessage(root)
            }
        }
        bindSocialNetworks(state.socialLinks)
    }

    private fun bindSocialNetworks(socialLinks: List<SocialLinksItem>?) = binding?.apply {
        // A null or empty list leaves any earlier adapter in place, while a non-empty list always
        // installs a new one.
        if (socialLinks.isNullOrEmpty().not()) {
            socialList.adapter = SocialLinksAdapter(socialLinks) { link ->
                // No installed app for the link shows a toast instead of crashing.
                try {
                    // A null link URL becomes an empty string before the intent is built.
                    startActivity(link.url.orEmpty().getWebIntent())
                } catch (ignored: ActivityNotFoundException) {
                    showUnavailableAppMessage(root)
                }
            }
        }
    }
}
