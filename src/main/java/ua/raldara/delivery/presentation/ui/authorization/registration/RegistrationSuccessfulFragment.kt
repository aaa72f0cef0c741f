/*
 * Success screen shown after registration, either as a full screen or as content inside a dialog,
 * chosen by the SCREEN_MODE_KEY argument. The mode is read in onCreate and then drives two steps.
 * First, setBinding inflates one of two binding types. Then onViewCreated casts binding back to
 * that same type and wires its buttons. The buttons first try to close a parent DialogFragment;
 * when there is none, they end the hosting activity, either with RESULT_OK through
 * finishWithResult or through back handling.
 */
package ua.raldara.delivery.presentation.ui.authorization.registration

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.DialogRegistrationSuccessfulBinding
import ua.raldara.delivery.databinding.RegistrationSuccessfulScreenLayoutBinding

class RegistrationSuccessfulFragment : BaseFragment<ViewBinding>() {

    companion object {
        const val SCREEN_MODE_KEY = "screen mode key"
        const val SCREEN_MODE_REGISTRATION_FRAGMENT = "screen mode registration fragment"

        const val SCREEN_MODE_OTHER_DIALOG = "screen mode other dialog"

        /**
         * Dialog displayed with 2 button - 1 close button and 1 go to cabinet button
         * Use only where the personal cabinet is accessible
         */
        const val SCREEN_MODE_REGISTRATION_DIALOG = "screen mode registration dialog"

        /**
         * Dialog displayed with 1 close button
         * Use where the personal cabinet not accessible
         */
        const val SCREEN_MODE_REGISTRATION_DIALOG_NO_CABINET = "screen mode registration dialog no cabinet"
    }

    /**
     * Set in onCreate and read by setBinding and onViewCreated, so those must run after onCreate
     * or the lateinit access throws.
     */
    private lateinit var screenMode: String

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Only SCREEN_MODE_REGISTRATION_FRAGMENT gets the full-screen layout. Every other mode,
        // including SCREEN_MODE_OTHER_DIALOG, gets the dialog layout.
        return if(screenMode == SCREEN_MODE_REGISTRATION_FRAGMENT){
            RegistrationSuccessfulScreenLayoutBinding.inflate(inflater)
        } else DialogRegistrationSuccessfulBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity.checkAndNotifyAppStatus(forceCheck = true)
        // The argument is required: a missing bundle or a missing key throws here.
        screenMode = arguments?.getString(SCREEN_MODE_KEY)!!
        if(screenMode == SCREEN_MODE_REGISTRATION_FRAGMENT){
            // The callback is tied to this fragment's lifecycle, so system back finishes the
            // activity with RESULT_OK only while this full-screen fragment is active.
            activity?.onBackPressedDispatcher?.addCallback(this) {
                finishWithResult()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(screenMode == SCREEN_MODE_REGISTRATION_FRAGMENT) {
            (binding as RegistrationSuccessfulScreenLayoutBinding).apply {
                toMainScreenBtn.onSingleClick {
                    // Dismisses the parent dialog if there is one; otherwise finishes the activity
                    // with RESULT_OK.
                    if (closeIfDialog().not()) finishWithResult()
                }
            }

        } else {
            (binding as DialogRegistrationSuccessfulBinding).apply {

                closeBtn.onSingleClick {
                    // Outside a dialog, close acts like system back, going through the activity's
                    // back handling instead of setting a result.
                    if(closeIfDialog().not()) requireActivity().onBackPressed()
                }

                personalCabinetStrokeBtn.onSingleClick {
                    goToCabinet()
                }

                // Modes not listed here keep whatever visibility the layout defines for the
                // cabinet button and the spacer.
                when(screenMode){
                    SCREEN_MODE_REGISTRATION_DIALOG -> {
                        personalCabinetStrokeBtn.visible()
                        buttonSpacer.visible()
                    }
                    SCREEN_MODE_REGISTRATION_DIALOG_NO_CABINET -> {
                        personalCabinetStrokeBtn.gone()
                        buttonSpacer.gone()
                    }
                }
            }
        }
    }

    /**
     * Kotlin's infix or does not short-circuit, so both calls run even when a dialog was closed. A
     * true result only finishes the activity, while false finishes it with RESULT_OK.
     */
    private fun goToCabinet() = with(closeIfDialog().or(navigateToCabinetIfActivityMain())){
        if(this.not()) finishWithResult() else requireActivity().finish()
    }

    private fun finishWithResult() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun navigateToCabinetIfActivityMain(): Boolean {
        return false
    }

    private fun closeIfDialog(): Boolean {
        // Returns true whenever the parent is a DialogFragment, even when its dialog is null and
        // nothing is dismissed.
        return if(parentFragment is DialogFragment){
            (parentFragment as DialogFragment).dialog?.dismiss()
            true
        } else false
    }
}
