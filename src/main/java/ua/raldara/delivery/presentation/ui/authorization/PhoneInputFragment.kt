/*
 * Runs the phone-number step of authorization. Each edit of the phone field pushes a
 * backend-formatted number into a view model shared across the registration navigation graph, and
 * the button sends it. The fragment observes that view model's state and failure streams. From
 * them it toggles the progress dialog, enables the button, opens the OTP step once sending
 * succeeds and shows error dialogs. Closing the screen restarts MainActivity in a fresh task and
 * finishes this activity, and so does a state flagged as skipped. setupPhoneInput is reapplied on
 * setup, on resume and on every state so the hint and clear icon follow the field's text and
 * focus.
 */
package ua.raldara.delivery.presentation.ui.authorization

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.navigation.koinNavGraphViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.base.ui.dialog.ErrorDialog
import ua.raldara.delivery.core.extensions.bold
import ua.raldara.delivery.core.extensions.clear
import ua.raldara.delivery.core.extensions.linkify
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.PhoneInputScreenLayoutBinding
import ua.raldara.delivery.presentation.model.auth.ProfileModel
import ua.raldara.delivery.presentation.model.cms_advanced.CmsAdvancedPage
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.formatWithMask
import ua.raldara.delivery.tools.getFullUrlByKey
import ua.raldara.delivery.view.CustomEditText
import ua.raldara.delivery.view.CustomPhoneEditText

class PhoneInputFragment :
    BaseFragment<PhoneInputScreenLayoutBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {
    /**
     * Scoped to the user_registration_navigation graph, so the OTP screen reached from here reads
     * the same view model instance and phone.
     */
    private val viewModel: UserAuthorizationViewModel by koinNavGraphViewModel(R.id.user_registration_navigation)

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PhoneInputScreenLayoutBinding.inflate(inflater)

    override fun PhoneInputScreenLayoutBinding.setupLayout() {
        closeBtn.setOnClickListener {
            hideKeyboard()
            // The skip is recorded in the view model, but the screen is left right away through
            // skipAuth rather than by waiting for a state with isRegistrationSkipped.
            viewModel.setRegistrationSkipped()
            skipAuth()
        }

        // Prefills the field from a ProfileModel passed under "profileModelKey"; without that
        // extra the field starts empty. The watcher is attached only after this block, so the
        // explicit updateUserPhone is what tells the view model about the prefilled number.
        parentActivity.intent.getParcelableExtra<ProfileModel>("profileModelKey")
            ?.let {
                etPhone.setText(it.phone)
                viewModel.updateUserPhone(etPhone.getPhoneForServer())
            }

        (etPhone as CustomEditText).editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit resends the whole formatted number; the view model answers through
                // state.userPhoneIsValid, which enables the button.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateUserPhone(etPhone.getPhoneForServer())
                }
            }
        )
        // A custom cross end icon clears the field's text when tapped.
        etPhone.editLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
        etPhone.editLayout.endIconDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_cross
        )
        etPhone.editLayout.setEndIconOnClickListener {
            etPhone.editText.clear()
        }

        setupPhoneInput()

        // The linkify substring is bolded and made clickable inside the agreement text. Without
        // LinkMovementMethod the span would draw but ignore taps.
        val linkify = getString(R.string.rules_agreement_linkify_string)
        conditionsText.let {
            val agreementString =
                (getString(R.string.rules_agreement).toSpannable() as SpannableString).bold(linkify)
            it.movementMethod =
                LinkMovementMethod() // Make the URL clickable. must for Hyperlink
            it.text = agreementString.linkify(
                linkify,
                ContextCompat.getColor(requireContext(), R.color.text_color_1),
                {
                // The tap opens the confidentiality page only if the current state already holds
                // one; otherwise it does nothing.
                viewModel.currentState.value?.confidentialityPage?.let { page ->
                    onConfidentialityClick(
                        page
                    )
                }
            })
        }

        authorizationBtn.onSingleClick {
            viewModel.sendPhone()
        }
        etPhone.editText.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Both observers are bound to the view lifecycle, so they stop when the view is
            // destroyed and are re-added when it is recreated.
            currentState.observe(viewLifecycleOwner) { processState(it) }
            failure.observe(viewLifecycleOwner) { processFailure(it) }
        }
    }

    private fun processFailure(failure: Failure) {
        hideKeyboard()
        hideProgress()
        // A ServerErrorWithDescription gets a login error dialog whose button leaves authorization
        // through skipAuth. Every other failure goes to processError and produces no dialog here.
        val dialog = when (failure) {
            is Failure.ServerErrorWithDescription -> {
                ErrorDialog.getInstance(
                    title = getString(R.string.login_error_dialog_title),
                    message = getString(R.string.login_error_dialog_text),
                    buttonText = R.string.try_again,
                    doneClickListener = { skipAuth() }
                )
            }

            else -> {
                processError(failure)
                null
            }
        }

        dialog?.show(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        setupPhoneInput()
    }

    private fun processState(state: UserAuthorizationState) {
        binding?.apply {
            when (state.showProgress) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
            }

            // Exits to MainActivity in the same way as skipAuth whenever a state arrives with the
            // skip flag set.
            if (state.isRegistrationSkipped) {
                requireActivity().startActivity(
                    MainActivity.getIntent(requireContext()).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
                requireActivity().finish()
            }
            authorizationBtn.isEnabled = state.userPhoneIsValid
            setupPhoneInput()

            // Only an explicit true navigates to the OTP step; null and false keep the user on
            // this screen.
            if (state.isPhoneSendSuccessful == true) {
                findNavController().navigate(R.id.enterOtpCode)
                viewModel.clearPhoneInput()
            }

            with(state) {
                if (errorMessage != null) {
                    ErrorDialog.getInstance(
                        title = getString(R.string.login_error_text),
                        message = errorMessage,
                        buttonText = R.string.try_again
                    ).show(childFragmentManager)
                    // After the dialog is shown, the message is cleared and the field's current
                    // number is pushed again, so the button's validity matches what is typed.
                    viewModel.clearErrorMessage()
                    viewModel.updateUserPhone(etPhone.getPhoneForServer())
                }
            }
        }
    }

    override fun fragmentAnimation(): BaseFragment.FragmentAnimation =
        BaseFragment.FragmentAnimation.X_TRANSLATION

    /**
     * Returns null and does nothing when the view binding is absent.
     */
    private fun setupPhoneInput(): PhoneInputScreenLayoutBinding? = binding?.apply {
        hint.isVisible = etPhone.editText.text.isNullOrEmpty()
        // The elvis applies before the comparison, so null text counts as length 0 and hides the
        // icon.
        etPhone.editLayout.isEndIconVisible = etPhone.editText.text?.length ?: 0 > 0
        // While focused, the hint and cross stay hidden. On losing focus with some digits typed,
        // the hint stays hidden and the cross is shown and rebound to clear the text. With an
        // empty field the hint shows and the cross stays hidden.
        etPhone.editText.setOnFocusChangeListener { _, hasFocus ->
            hint.isVisible = !hasFocus && etPhone.editText.text?.isEmpty() == true
            etPhone.editLayout.isEndIconVisible =
                !hasFocus && etPhone.editText.text?.length ?: 0 > 0

            if (!hasFocus && etPhone.editText.text?.length ?: 0 > 0) {
                etPhone.editLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                etPhone.editLayout.endIconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_cross
                )
                etPhone.editLayout.setEndIconOnClickListener {
                    etPhone.editText.clear()
                }
            }
        }

        // Returning false leaves the touch unconsumed, so tapping the background hides the
        // keyboard without blocking other handling.
        root.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    private fun onConfidentialityClick(page: CmsAdvancedPage) {
        hideKeyboard()

        findNavController().navigate(
            PhoneInputFragmentDirections.showWebView(
                getString(R.string.confidencial),
                null,
                getFullUrlByKey(page.urlKey)
            )
        )
    }

    override fun hideProgress() {
        dismissProgress()
    }

    /**
     * Prepends the phone_prefix string to the digits from getClearPhone, then applies the
     * phone_mask_for_backend mask, giving the form the view model and server receive.
     */
    private fun CustomPhoneEditText.getPhoneForServer() =
        (getString(R.string.phone_prefix) + getClearPhone())
            .formatWithMask(getString(R.string.phone_mask_for_backend))

    /**
     * A network refresh retries sending the phone number.
     */
    override fun networkRefresh() {
        viewModel.sendPhone()
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the authorization activities from the back stack, and finish
     * ends this one at once.
     */
    private fun skipAuth() {
        requireActivity().startActivity(
            MainActivity.getIntent(requireContext()).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
        requireActivity().finish()
    }
}
