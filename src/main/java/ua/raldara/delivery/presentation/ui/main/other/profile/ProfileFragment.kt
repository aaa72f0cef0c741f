/*
 * Shows the user's profile and turns ProfileViewModel output into the screen. Failures and
 * ProfileState emissions are observed for the view's lifetime, and each state drives the progress
 * dialog, closing the activity on logout, the phone line and the name row. Tapping the name opens
 * an edit screen through ProfileFragmentDirections. That screen's answer comes back as an
 * "edit_field" fragment result and is routed by field type into the view model, which then emits a
 * new state. Logout and account deletion start from buttons, and deletion runs only after
 * confirmation in DeleteAccountDialogFragment.
 */
package ua.raldara.delivery.presentation.ui.main.other.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.reformatFullPhone
import ua.raldara.delivery.core.extensions.setCompoundDrawablesWithIntrinsicBounds
import ua.raldara.delivery.core.extensions.setNavigationClick
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.ProfileScreenBinding
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.validation.EmailField
import ua.raldara.delivery.tools.validation.NameField
import ua.raldara.delivery.tools.validation.SurnameField
import ua.raldara.delivery.tools.validation.Field

class ProfileFragment
  : BaseFragment<ProfileScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

  private val viewModel: ProfileViewModel by viewModel()

  override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
    ProfileScreenBinding.inflate(inflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered once per fragment instance in onCreate, so the listener is tied to the fragment's
    // lifecycle rather than to its view's.
    setFragmentResultListener("edit_field") { _, bundle ->
      val type = bundle.getString("field_type")
      val value = bundle.getString("edit_result")
      // A missing or unknown type is ignored, and a missing value becomes an empty string.
      updateUserData(type, value)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.run {
      failure.observe(viewLifecycleOwner, ::processError)
      currentState.observe(viewLifecycleOwner, ::processState)
    }
  }

  override fun ProfileScreenBinding.setupLayout() {
    toolbar.setNavigationClick {
      requireActivity().finish()
    }

    logout.onSingleClick {
      // The progress dialog stays up until the status callback runs, and only then is the view
      // model told to log out.
      showProgress(childFragmentManager)
      parentActivity.sendNotifyAppStatus(false, {
        dismissProgress()
        viewModel.onLogout()
      })
    }

    delete.onSingleClick {
      // Deletion runs only from the dialog's confirm callback.
      DeleteAccountDialogFragment.getInstance { viewModel.deleteCustomer() }
        .show(childFragmentManager)
    }
  }

  // Returns null without touching any view when the binding is already gone.
  private fun processState(state: ProfileState) = binding?.apply {
    processLoader(state)
    processLogout(state)
    // An empty phone leaves the previous text in place. Because the first space is kept, a
    // formatted string like "+1 234 567" shows as " 234 567", and a string with no space at all
    // becomes empty.
    if (state.phone.value.isNotEmpty()) {
      // Keep only the part of the formatted number starting at the first space
      phone.text = state.phone.value.reformatFullPhone(
        getString(R.string.default_phone_mask)
      ).dropWhile { it != ' ' }
    }
    firstName.text = state.name.value

    when {
      // The checked marker above the name appears only once a name is set.
      state.name.value.isEmpty() -> firstName.setCompoundDrawablesWithIntrinsicBounds(
        top = null
      )
      else -> firstName.setCompoundDrawablesWithIntrinsicBounds(
        top = ContextCompat.getDrawable(requireContext(), R.drawable.radio_btn_state_checked)
      )
    }

    // Re-registered on every state, so each tap opens the editor with the latest name.
    firstName.onSingleClick {
      openEditFragment(state.name)
    }
  }

  private fun openEditFragment(field: Field<*, *>) {
    // Only surname, name and email fields map to the edit destination; any other Field yields no
    // action, and the tap does nothing.
    val action = when (field) {
      is SurnameField -> ProfileFragmentDirections.editProfileField("surname", field.value)
      is NameField -> ProfileFragmentDirections.editProfileField("name", field.value)
      is EmailField -> ProfileFragmentDirections.editProfileField("email", field.value)
      else -> null
    }

    action?.let {
      findNavController().navigate(it)
    }
  }

  private fun processLoader(state: ProfileState) {
    // Runs on every state, so the dialog follows isLoading on each emission.
    when (state.isLoading) {
      true -> showProgress(childFragmentManager)
      false -> dismissProgress()
    }
  }

  private fun processLogout(state: ProfileState) {
    if (state.isLoggedOut) {
      // RESULT_OK is set before finishing so that the launching activity receives it.
      requireActivity().setResult(Activity.RESULT_OK)
      requireActivity().finish()
    }
  }

  private fun updateUserData(type: String?, value: String?) = when (type) {
    "surname" -> viewModel.updateSurnameValue(value.orEmpty())
    "name" -> viewModel.updateNameValue(value.orEmpty())
    "email" -> viewModel.updateEmailValue(value.orEmpty())
    else -> Unit
  }

}
