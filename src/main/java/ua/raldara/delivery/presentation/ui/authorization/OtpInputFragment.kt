/*
 * Runs the screen where the user enters a 4-digit one-time code during sign-in. On creation it
 * starts the SMS Retriever user-consent flow and registers a receiver; when an SMS arrives, the
 * receiver launches the consent screen, and the returned message is searched for a code that is
 * typed into the code view. Each text change is sent to the view model scoped to the navigation
 * graph for validation. The state it pushes back is drawn by processState, which shows progress,
 * the keyboard, the resend button and errors, then clears the one-shot fields. A successful
 * validation sends new users to name entry, and returning users either back to the calling
 * activity or on to the main screen.
 */
package ua.raldara.delivery.presentation.ui.authorization

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.koin.androidx.navigation.koinNavGraphViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.isNotificationPermissionGranted
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.OtpInputScreenLayoutBinding
import ua.raldara.delivery.presentation.broadcast.SMSBroadcastReceiver
import ua.raldara.delivery.presentation.model.ValidationCodeModel
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.MaskEditTextWatcher
import ua.raldara.delivery.tools.customToast
import ua.raldara.delivery.tools.formatWithMask

class OtpInputFragment : BaseFragment<OtpInputScreenLayoutBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    /**
     * Scoped to the user_registration_navigation graph, so state set by earlier screens in that
     * graph, such as userPhone and sendPhoneResult, can be read here.
     */
    private val viewModel by koinNavGraphViewModel<UserAuthorizationViewModel>(R.id.user_registration_navigation)

    override fun fragmentAnimation() = FragmentAnimation.X_TRANSLATION

    /**
     * Assigned only once startSmsUserConsent succeeds; while it is null, onDestroy has nothing to
     * unregister.
     */
    private var broadcastReceiver: SMSBroadcastReceiver? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val message = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // If the message has no run of four digits the field is left alone; otherwise
                // setText fires the TextWatcher below, so an auto-filled code is validated like a
                // typed one.
                message?.findSmsCodeInMessage()?.let { code ->
                    binding?.otpCodeView?.setText(code)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed in onCreate rather than setupLayout, so the listener and timer start once per
        // fragment instance instead of each time the view is recreated.
        startSMSListener()
        viewModel.startTimer()

        viewModel.setNotificationsAllowed(requireContext().isNotificationPermissionGranted())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = OtpInputScreenLayoutBinding.inflate(inflater)

    override fun OtpInputScreenLayoutBinding.setupLayout() {
        otpCodeView.setItemCount(4)

        // Strips the mask characters from the stored phone and then reapplies default_phone_mask,
        // so the number is shown in one format however it was stored.
        viewModel.currentStateValue.userPhone?.let { phone ->
            tvDeliverOtpTo.text = getString(R.string.we_deliver_otp_to).format(
                MaskEditTextWatcher.clearMask.replace(
                    phone, ""
                ).formatWithMask(getString(R.string.default_phone_mask))
            )
        }

        otpCodeView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires on every edit, including partial input and the clearing done by onWrongOtp;
            // resetting the background here removes any error styling once the user types again.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.validateCode(editable.toString())
                otpCodeView.setItemBackground(
                    ContextCompat.getDrawable(requireContext(), R.drawable.otp_field_background)
                )
            }
        })

        btnRecent.onSingleClick {
            viewModel.resendCode()
        }

        viewModel.updateKeyboardState(true)
        otpCodeView.onSingleClick {
            viewModel.updateKeyboardState(true)
        }
        // Touching the root hides the keyboard; returning false leaves the touch unconsumed so
        // other views still receive it.
        root.setOnTouchListener { _, _ ->
            viewModel.updateKeyboardState(false)
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)
    }

    private fun processState(currentState: UserAuthorizationState) {
        binding?.apply {
            when (currentState.showProgress) {
                true -> showProgress(childFragmentManager)
                false -> dismissProgress()
            }

            // A true value is consumed by setting the flag to null, so later state emissions don't
            // steal focus again; onResume sets it back to true.
            when (currentState.showKeyboard) {
                true -> {
                    otpCodeView.requestFocus()
                    otpCodeView.requestFocusFromTouch()
                    showKeyboard(otpCodeView)
                    viewModel.updateKeyboardState(null)
                }
                false -> hideKeyboard()
                null -> {}
            }

            // SEND and TIMER both overwrite this value, so isCanResendSms decides the enabled
            // state only for other button states.
            btnRecent.isEnabled = currentState.isCanResendSms
            when (currentState.buttonState) {
                ButtonState.SEND -> {
                    btnRecent.isEnabled = true
                    btnRecent.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_pink))
                    btnRecent.text = getString(R.string.recent_otp)
                }
                ButtonState.TIMER -> {
                    btnRecent.isEnabled = false
                    btnRecent.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.button_color_1_disabled)
                    )
                    // Seconds are padded to two digits, for example 7 becomes "07".
                    btnRecent.text = getString(
                        R.string.resend_code_after_string,
                        String.format("%02d", currentState.timerSecondLeft)
                    )
                }
                else -> {}
            }

            // An empty message falls back to not_valid_code; otherwise periods are removed, so
            // "Invalid code." becomes "Invalid code". Clearing afterwards stops a later emission
            // from showing the toast again.
            currentState.errorMessage?.also { message ->
                when {
                    message.isEmpty() -> onWrongOtp()
                    else -> onWrongOtp(message.replace(".", ""))
                }
                viewModel.clearErrorMessage()
            }

            currentState.validateCodeResult?.let(::validationCodeResponseHandled)

            // Runs after every render, so each validation result is handled only once.
            viewModel.clearOtpResult()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateKeyboardState(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelTimer()
        // The receiver's onFailure may already have unregistered it, and unregistering twice
        // throws IllegalArgumentException, which is caught here.
        try {
            broadcastReceiver?.let { receiver ->
                requireActivity().unregisterReceiver(receiver)
            }
        } catch (e: IllegalArgumentException) {
            // receiver is not registered anymore
        }
    }

    /**
     * Dismisses the progress dialog and unlocks the code view before the base class handles the
     * failure, so the user can try again.
     */
    override fun processError(failure: Failure?) {
        dismissProgress()
        binding?.otpCodeView?.isEnabled = true
        super.processError(failure)
    }

    /**
     * A network retry resubmits whatever is currently in the code field.
     */
    override fun networkRefresh() {
        viewModel.sendCode(binding?.otpCodeView?.text.toString())
    }

    private fun startSMSListener() {

        val client = SmsRetriever.getClient(requireActivity())
        // Passing null as the sender asks for consent on messages from any sender.
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener {
            logUnlimited("===OtpInputFragment->startSMSListener->success")
            broadcastReceiver = SMSBroadcastReceiver().apply {
                onSuccess = { intent ->
                    intent?.let(startForResult::launch)
                }
                onFailure = {
                    requireActivity().unregisterReceiver(broadcastReceiver)
                }
            }
            // Exported so that system broadcasts can reach it, but only senders holding
            // SmsRetriever.SEND_PERMISSION can deliver SMS_RETRIEVED_ACTION.
            ContextCompat.registerReceiver(
                requireActivity(),
                broadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    private fun validationCodeResponseHandled(userValidationResponseModel: ValidationCodeModel) {
        // A rejected code shows the server's message, or the default text when that message is
        // null.
        if (!userValidationResponseModel.success) {
            onWrongOtp(userValidationResponseModel.message)
            return
        }

        // New users sync their data, force an app-status check and go to name entry with the hash
        // from the earlier send-phone step, or an empty string if there is none.
        if (userValidationResponseModel.isNew) {
            parentActivity.syncUserData()
            parentActivity.checkAndNotifyAppStatus(forceCheck = true)

            MainActivity.openWithEnterName(
                requireContext(),
                viewModel.currentStateValue.sendPhoneResult?.hash.orEmpty(),
            )
        } else {
            parentActivity.syncUserData()

            // If the host activity was started with the quick-flow extra, it returns RESULT_OK
            // with a logged-in result to its caller and finishes, skipping the app-status check
            // and the main screen.
            val quickFlow = requireActivity().intent?.getStringExtra("authorization flow type key")
            if (quickFlow == "authorization quick flow") {
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "authorization result key",
                            "authorization result logged in",
                        )
                    },
                )
                requireActivity().finish()
                return
            }

            parentActivity.checkAndNotifyAppStatus(forceCheck = true)
            startActivity(
                MainActivity.getIntent(
                    requireContext()
                ).apply {
                    // CLEAR_TOP removes activities above an existing main activity instead of
                    // stacking a new one on top of them.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )
            requireActivity().finish()
        }
    }

    /**
     * Clearing the text fires the TextWatcher, which sets the normal background; the error
     * background is applied last so that it stays visible.
     */
    private fun onWrongOtp(text: String? = null) {
        binding?.apply {
            otpCodeView.setText("")
            otpCodeView.isEnabled = true
            customToast(
                root,
                text = text ?: getString(R.string.not_valid_code),
                backgroundColorResId = R.color.system_error_light,
                textColorResId = R.color.system_error,
                margin = R.dimen.normal_12dp,
                duration = Toast.LENGTH_LONG
            ).show()

            otpCodeView.setItemBackground(
                ContextCompat.getDrawable(requireContext(), R.drawable.otp_field_error_background)
            )
        }
    }

    // Extracts the first 4-digit code from the SMS text
    private fun String.findSmsCodeInMessage(): String? {
        // Takes the first four consecutive digits, so "Code 123456" yields "1234", and a message
        // with no run of four digits yields null.
        val regex = "\\d{4}".toRegex()
        val matcher = regex.find(this)?.value.orEmpty()
        return if (matcher.isNotEmpty() && TextUtils.isDigitsOnly(matcher)) {
            matcher
        } else {
            null
        }
    }
}
