/*
 * Shows the store's contact details and opens the dialer, mail app or browser for them. The store
 * config is requested once when the fragment is created, and each state it then emits is pushed
 * through processState, which redraws the text, visibility, click handlers and link lists. The
 * progress dialog comes from the delegate the class implements. Every external app launch catches
 * ActivityNotFoundException, so a missing handler never crashes the screen.
 */
package ua.raldara.delivery.presentation.ui.main.other.callback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CallbackScreenBinding
import ua.raldara.delivery.presentation.adapters.SocialLinksAdapter
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.getCallNumberIntent
import ua.raldara.delivery.tools.getEmailIntent
import ua.raldara.delivery.tools.showUnavailableAppMessage

class CallbackFragment : BaseFragment<CallbackScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val viewModel by viewModel<CallbackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so the config is fetched once per fragment instance
        // and not again when the view is rebuilt.
        viewModel.getStoreConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so observers are dropped when the view is destroyed and are
        // not stacked when it is recreated.
        viewModel.currentState.observe(viewLifecycleOwner) { processState(it) }
        viewModel.failure.observe(viewLifecycleOwner) { processError(it) }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CallbackScreenBinding {
        return CallbackScreenBinding.inflate(inflater)
    }

    override fun CallbackScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            // Closes the whole hosting activity rather than popping this fragment.
            requireActivity().finish()
        }
    }

    /**
     * Does nothing while binding is null. Click handlers are re-registered on every state, so each
     * one reads the config of the latest state.
     */
    private fun processState(state: AboutUsState) = binding?.apply {
        if (state.showProgress) {
            showProgress(childFragmentManager)
        } else {
            dismissProgress()
        }
        callNumber.text = state.config?.storePhone
        btnCall.onSingleClick {
            state.config?.storePhone?.let { dialPhoneNumber(it) }
        }
        btnCallSimple.onSingleClick {
            state.config?.storePhone?.let { dialPhoneNumber(it) }
        }
        emailContainer.apply {
            // For example, an email of "" hides the row, the same as null.
            root.isVisible = state.config?.storeEmail.isNullOrEmpty().not()
            icon.setImageResource(R.drawable.ic_email)
            name.text = state.config?.storeEmail
            root.onSingleClick {
                composeEmail(state.config?.storeEmail)
            }
        }
        // A null or empty list leaves whatever adapter was set earlier in place.
        if (state.socialLinks.isNullOrEmpty().not()) {
            socialList.adapter = SocialLinksAdapter(state.socialLinks) { link ->
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.data = Uri.parse(link.url)
                try {
                    startActivity(webIntent)
                } catch (ignored: ActivityNotFoundException) {
                    showUnavailableAppMessage()
                }
            }
        }
        if (state.supportLinks.isNullOrEmpty().not()) {
            supportSocialList.adapter = SocialLinksAdapter(state.supportLinks) { link ->
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.data = Uri.parse(link.url)
                try {
                    startActivity(webIntent)
                } catch (ignored: ActivityNotFoundException) {
                    showUnavailableAppMessage()
                }
            }
        }
    }

    private fun composeEmail(email: String?) {
        if (email.isNullOrEmpty().not()) {
            // The guard above already excludes null, so orEmpty only satisfies the non-null
            // parameter type.
            val intent = getEmailIntent(email.orEmpty())
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showUnavailableAppMessage()
            }
        }
    }

    fun dialPhoneNumber(phoneNumber: String) {
        val intent = getCallNumberIntent(phoneNumber)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No dialer available; nothing is shown to the user
        }
    }

    /**
     * Resolves to the imported tools function, which takes the root view. Nothing is shown while
     * binding is null.
     */
    private fun showUnavailableAppMessage() = binding?.run { showUnavailableAppMessage(root) }
}
