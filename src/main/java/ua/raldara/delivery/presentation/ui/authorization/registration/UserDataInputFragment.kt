/*
 * Registration screen where the user enters first name, surname and email, each sent to a view
 * model after a typing delay. onViewCreated subscribes to the view model's state and failure
 * streams. Each state update shows or hides a fullscreen progress dialog, enables saving only
 * while the view model reports valid data, and reacts to a successful customer creation or field
 * update. On success, a flow-type extra on the host activity's intent decides between returning a
 * result and finishing the activity, or navigating to a success screen. A linked phrase in the
 * agreement text opens the confidentiality page in a web view.
 */
package ua.raldara.delivery.presentation.ui.authorization.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.androidx.navigation.koinNavGraphViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.afterTextChangedDelayed
import ua.raldara.delivery.core.extensions.filterStartSpace
import ua.raldara.delivery.core.extensions.linkify
import ua.raldara.delivery.core.extensions.setTextSilent
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.UserDataInputScreenLayoutBinding
import ua.raldara.delivery.presentation.model.auth.ProfileModel
import ua.raldara.delivery.presentation.model.cms_advanced.CmsAdvancedPage
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationState
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationViewModel
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.getFullUrlByKey

/**
 * Progress dialog show and dismiss calls are delegated to a FullscreenProgressDialogDelegateImpl
 * instance created with the fragment.
 */
class UserDataInputFragment : BaseFragment<UserDataInputScreenLayoutBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {


    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserDataInputScreenLayoutBinding =
        UserDataInputScreenLayoutBinding.inflate(inflater)

    /**
     * Scoped to the user_registration_navigation graph, so every fragment in that graph shares one
     * instance and its entered data.
     */
    private val viewModel: UserAuthorizationViewModel by koinNavGraphViewModel(R.id.user_registration_navigation)



    /**
     * Watchers are kept so setInitialUserData can pass each one to setTextSilent when prefilling
     * the matching field.
     */
    private var nameTextWatcher: TextWatcher? = null

    private var surnameTextWatcher: TextWatcher? = null

    private var emailTextWatcher: TextWatcher? = null

    override fun UserDataInputScreenLayoutBinding.setupLayout() {

        // Closing skips registration: it forces an app status check, opens MainActivity and
        // finishes the current activity.
        closeBtn.setOnClickListener {
            parentActivity.checkAndNotifyAppStatus(forceCheck = true)
            requireActivity().startActivity(MainActivity.getIntent(requireContext()))
            requireActivity().finish()
        }

        // Runs before the watchers below are assigned, so on first setup setTextSilent receives
        // null watchers.
        setInitialUserData()

        nameTextWatcher = name.afterTextChangedDelayed {
            viewModel.updateUserName(it)
        }

        name.filterStartSpace()

        surnameTextWatcher = surname.afterTextChangedDelayed {
            viewModel.updateUserSurname(it)
        }

        surname.filterStartSpace()

        emailTextWatcher = email.afterTextChangedDelayed {
            viewModel.updateUserEmail(it)
        }

        email.filterStartSpace()

        val conditionsStrSpan = SpannableString.valueOf(
            getString(R.string.rules_agreement)
        )
        val linkStringTag = getString(R.string.rules_agreement_linkify_string)

        conditionsText.movementMethod = LinkMovementMethod()
        // LinkMovementMethod is set first so that taps on the span are dispatched. If the state
        // has no confidentialityPage yet, a tap does nothing.
        conditionsText.text = conditionsStrSpan.linkify(
            linkStringTag,
            ContextCompat.getColor(requireContext(), R.color.grayscale_50),
            {
                viewModel.currentState.value?.confidentialityPage?.let(::onConfidentialityClick)
            },
            true
        )

        // The outcome arrives later through currentState as customerCreatedSuccessful, not as a
        // return value.
        saveBtn.onSingleClick {
            viewModel.createCustomer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before observing, so the reset is in place before the first state is delivered.
        viewModel.clearUserFieldUpdate()
        viewModel.currentState.observe(viewLifecycleOwner, this::processState)
        viewModel.failure.observe(viewLifecycleOwner, this::processError)
    }

    /**
     * A failure can arrive while the last state still had showProgress set, so the dialog is
     * dismissed here as well.
     */
    override fun processError(failure: Failure?) {
        super.processError(failure)
        hideProgress()
    }

    override fun hideProgress() {
        dismissProgress()
    }

    private fun processState(state: UserAuthorizationState) {
        if (state.showProgress) {
            showProgress(childFragmentManager)
        } else {
            dismissProgress()
        }

        // Both results share one handler. Null means no result yet and is skipped, and false
        // passes through handleUserUpdate without action.
        state.customerCreatedSuccessful?.let(this::handleUserUpdate)
        state.userFieldUpdateSuccessful?.let(this::handleUserUpdate)

        // Runs on every state, so the save button follows validity after each delayed field
        // update.
        processInput(state)
    }

    private fun processInput(state: UserAuthorizationState) {
        // Binding is null once the view is destroyed, and the update is then skipped.
        val binding = binding ?: return
        binding.saveBtn.isEnabled = viewModel.userDataValid()
    }

    private fun handleUserUpdate(result: Boolean) {
        when {
            result -> {
                // Only the quick-flow value returns to the caller. A missing extra or any other
                // value navigates to the success screen.
                when (requireActivity().intent?.extras?.getString("authorization flow type key")) {
                    "authorization quick flow" -> {
                        parentActivity.checkAndNotifyAppStatus(forceCheck = true)
                        finishWithResult()
                    }
                    else -> {
                        findNavController().navigate(
                            R.id.action_userDataInputFragment_to_registrationSuccessfulFragment,
                            bundleOf(
                                "screen mode key" to "screen mode registration fragment",
                            )
                        )
                    }
                }
            }
        }
    }

    private fun setInitialUserData() {
        val userData: ProfileModel =
            parentActivity.intent.getParcelableExtra("profileModelKey") ?: return
        with(binding ?: return) {
            name.setTextSilent(userData.firstName, nameTextWatcher)
            surname.setTextSilent(userData.lastName, surnameTextWatcher)
            email.setTextSilent(userData.email, emailTextWatcher)
        }
    }

    private fun finishWithResult() {
        val activity = requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("authorization result key", "authorization result registered")
                // Tells the caller whether the data was valid at the moment of finishing, computed
                // again from the view model.
                putExtra("authorization user data filled", viewModel.userDataValid())
            }
        )
        requireActivity().finish()
    }

    private fun onConfidentialityClick(page: CmsAdvancedPage) {
        hideKeyboard()
        findNavController().navigate(
            UserDataInputFragmentDirections.showWebView(
                getString(R.string.confidencial),
                null,
                getFullUrlByKey(page.urlKey)
            )
        )
    }

    /**
     * After the network returns, customer creation is retried only when the entered data is valid.
     */
    override fun networkRefresh() {
        if (viewModel.userDataValid()) {
            viewModel.createCustomer()
        }
    }
}
