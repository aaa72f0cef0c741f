/*
 * Lets the user turn a mailing subscription on or off. View-model state drives a progress dialog
 * and the checkbox. The confirm button sends a subscribe or unsubscribe request only when the
 * checkbox differs from the stored value. Once the state marks the change as done, the screen
 * navigates back. All dialog calls are forwarded to progressDelegate.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings.mailings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.MailingScreenBinding
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl

class MailingFragment : BaseFragment<MailingScreenBinding>(), FullscreenProgressDialogDelegate {

    private val viewModel: MailingViewModel by viewModel()
    /**
     * Owns the fullscreen progress dialog; the three delegate overrides at the end of the class
     * forward to it.
     */
    private val progressDelegate = FullscreenProgressDialogDelegateImpl()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MailingScreenBinding {
        // No container is passed, so the root view is inflated without parent layout params.
        return MailingScreenBinding.inflate(inflater)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        viewModel.currentState.observe(viewLifecycleOwner) { processState(it) }
        viewModel.failure.observe(viewLifecycleOwner) { processError(it) }
    }

    override fun MailingScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        confirm.onSingleClick {
            val state = viewModel.currentStateValue
            // Only send a request when the checkbox differs from the stored subscription
            if (state.isSubscribe != checkbox.isChecked) {
                // A null stored isSubscribe never equals the checkbox, so when nothing is stored,
                // either request is sent.
                if (checkbox.isChecked) {
                    viewModel.subscribeToMailing()
                } else {
                    viewModel.unsubscribeFromMailing()
                }
            }
        }
    }

    /**
     * A null state neither shows nor dismisses the dialog, but it still unchecks the box and does
     * not navigate.
     */
    private fun processState(state: MailingState?) {
        if (state?.showProgress == true) {
            showProgress(childFragmentManager)
        } else if (state?.showProgress == false) {
            dismissProgress()
        }
        // The checkbox is left alone while a request is running; otherwise it mirrors the stored
        // value, and null shows as unchecked.
        if (state?.showProgress != true) {
            binding?.checkbox?.isChecked = state?.isSubscribe ?: false
        }
        if (state?.isSubscribeChanged == true) {
            findNavController().navigateUp()
        }
    }

    override fun dismissProgress() {
        progressDelegate.dismissProgress()
    }

    override fun isProgressVisible(): Boolean = progressDelegate.isProgressVisible()

    override fun showProgress(fm: FragmentManager, isCancelable: Boolean) {
        progressDelegate.showProgress(fm, isCancelable)
    }
}
