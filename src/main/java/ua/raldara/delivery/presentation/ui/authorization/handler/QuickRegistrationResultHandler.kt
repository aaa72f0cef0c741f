/*
 * Reacts to the result of an authorization activity. On RESULT_OK it reads a boolean flag and a
 * result key from the returned intent. It then either shows a RegistrationSuccessfulDialog or
 * calls onSuccessfulFinished straight away. When the dialog is shown, the callback is deferred to
 * the dialog's dismiss callback instead of running here. Any other result code does nothing, so
 * the callback is not called at all.
 */
package ua.raldara.delivery.presentation.ui.authorization.handler

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ua.raldara.delivery.presentation.ui.authorization.registration.RegistrationSuccessfulDialog
import ua.raldara.delivery.presentation.ui.authorization.registration.RegistrationSuccessfulFragment.Companion.SCREEN_MODE_KEY
import ua.raldara.delivery.presentation.ui.authorization.registration.RegistrationSuccessfulFragment.Companion.SCREEN_MODE_OTHER_DIALOG
import ua.raldara.delivery.presentation.ui.authorization.registration.RegistrationSuccessfulFragment.Companion.SCREEN_MODE_REGISTRATION_DIALOG

/**
 * Handles the authorization result and shows the registration success dialog when needed.
 */
class QuickRegistrationResultHandler(

    private val fragmentManager: FragmentManager,
    private val screenMode: String = SCREEN_MODE_REGISTRATION_DIALOG,
    private val onSuccessfulFinished: (() -> Unit)? = null

) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {

        if(result.resultCode == Activity.RESULT_OK){

            // Missing data and a missing extra both count as true, so a registration result
            // without this flag still shows the success dialog.
            val isRegDialogFilling = result.data?.getBooleanExtra("authorization user data filled", true) ?: true
            // A null key, from missing data or a missing extra, falls into the else branch below
            // and just calls onSuccessfulFinished.
            val resultKey = result.data?.getStringExtra("authorization result key")

                when(resultKey){
                    "authorization result registered" -> {
                        // In SCREEN_MODE_OTHER_DIALOG the success dialog is skipped whatever the
                        // flag says. Example: with the default REGISTRATION_DIALOG mode, the
                        // registered key and no flag extra, the dialog is shown; the same key with
                        // the flag false calls the callback only.
                        if(screenMode == SCREEN_MODE_OTHER_DIALOG) onSuccessfulFinished?.invoke()
                        else if(isRegDialogFilling) {
                            RegistrationSuccessfulDialog().apply {
                                // The screen mode travels to the dialog as an argument, and the
                                // dialog hands that bundle on to its child fragment, which picks
                                // its layout from it.
                                arguments = bundleOf(
                                    SCREEN_MODE_KEY to screenMode
                                )
                                onDismissCallback {
                                    onSuccessfulFinished?.invoke()
                                }
                                // Qualified with the handler so that its manager is used, not the
                                // dialog's own fragmentManager, which apply would otherwise
                                // resolve.
                                show(this@QuickRegistrationResultHandler.fragmentManager)
                            }
                        } else { onSuccessfulFinished?.invoke() }
                    }
                    "authorization result logged in" -> {
                        onSuccessfulFinished?.invoke()
                    }
                    else -> onSuccessfulFinished?.invoke()
                }
        }
    }
}
