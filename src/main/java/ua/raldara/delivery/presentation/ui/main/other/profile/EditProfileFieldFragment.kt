/*
 * Lets the user edit one profile field, email, name or surname, picked by the fieldType navigation
 * argument and pre-filled from fieldValue. Save validates the text with the rule for that type. A
 * failure shows the message on the input and keeps the screen open. A pass posts a fragment result
 * holding the type and the new text, then navigates up. A fieldType outside the three constants
 * leaves the toolbar title unset and sends any text on without validation.
 */
package ua.raldara.delivery.presentation.ui.main.other.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.filterStartSpace
import ua.raldara.delivery.core.extensions.isValidEmail
import ua.raldara.delivery.core.extensions.isValidName
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.EditProfileFieldScreenBinding

class EditProfileFieldFragment : BaseFragment<EditProfileFieldScreenBinding>() {

    /**
     * The request key and both bundle keys must match what the listener reading this result
     * expects. The FIELD_TYPE_* values must match the fieldType string the caller passes in the
     * navigation arguments.
     */
    companion object {
        const val EDIT_FIELD_REQUEST_KEY = "edit_field"
        const val EDIT_FIELD_RESULT = "edit_result"
        const val FIELD_TYPE = "field_type"

        const val FIELD_TYPE_EMAIL = "email"
        const val FIELD_TYPE_NAME = "name"
        const val FIELD_TYPE_SURNAME = "surname"
    }

    private val args: EditProfileFieldFragmentArgs by navArgs()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EditProfileFieldScreenBinding {
        return EditProfileFieldScreenBinding.inflate(inflater)
    }

    override fun EditProfileFieldScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        edittext.setText(args.fieldValue)
        edittext.editText.filterStartSpace()
        when(args.fieldType) {
            FIELD_TYPE_EMAIL -> {
                toolbar.title = getString(R.string.profile_email)
            }
            FIELD_TYPE_NAME -> {
                toolbar.title = getString(R.string.profile_name)
            }
            FIELD_TYPE_SURNAME -> {
                toolbar.title = getString(R.string.profile_lastname)
            }
        }
        save.onSingleClick {
            // An empty string means the text passed. It also stays empty when fieldType matches no
            // branch below.
            var error = ""
            when(args.fieldType) {
                FIELD_TYPE_EMAIL -> {
                    if(!edittext.text.isValidEmail()) {
                        error = getString(R.string.not_correct_email_error_text)
                    }
                }
                FIELD_TYPE_NAME -> {
                    if(!edittext.text.isValidName()) {
                        error = getString(R.string.not_correct_name)
                    }
                }
                FIELD_TYPE_SURNAME -> {
                    if(!edittext.text.isValidName()) {
                        error = getString(R.string.not_correct_surname)
                    }
                }
            }
            if(error.isEmpty()) {
                sendResult()
            } else {
                // On failure nothing is sent and no navigation happens, so the user can correct
                // the text and press save again.
                edittext.error = error
            }
        }
    }

    private fun sendResult() {
        val bundle = Bundle()
        bundle.putString(FIELD_TYPE, args.fieldType)
        // The text is read from the binding when save is pressed, not from args.fieldValue. If the
        // binding is already gone, a null is stored under the result key.
        bundle.putString(EDIT_FIELD_RESULT, binding?.edittext?.text)
        // The result is set before navigating up, so it is already waiting when the previous
        // destination's listener becomes active again.
        setFragmentResult(EDIT_FIELD_REQUEST_KEY, bundle)
        findNavController().navigateUp()
    }

}
