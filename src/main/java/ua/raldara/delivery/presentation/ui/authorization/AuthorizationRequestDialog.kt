/*
 * Bottom sheet that offers sign-in or skip. Both buttons close the sheet, and the sign-in button
 * also starts UserAuthorizationActivity through the launcher the caller passed in, so any result
 * reaches the caller's registered callback rather than this dialog.
 */
package ua.raldara.delivery.presentation.ui.authorization

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AuthorizationRequestDialogLayoutBinding

/**
 * The launcher is passed in already registered by the caller. This dialog only starts it; one
 * recreated by the system has none and only closes.
 */
class AuthorizationRequestDialog(
    private val authorizationLauncher: ActivityResultLauncher<Intent>? = null
) : BaseBottomDialogFragment<AuthorizationRequestDialogLayoutBinding>() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AuthorizationRequestDialogLayoutBinding.inflate(inflater)

    override fun AuthorizationRequestDialogLayoutBinding.setupLayout() {
        // Pushes the sheet's content down by the normal_30dp dimension, converted to whole pixels.
        setTopMargin(resources.getDimensionPixelOffset(R.dimen.normal_30dp))
        skipBtn.onSingleClick {
            dismiss()
        }
        authorizationBtn.onSingleClick {
            // The sheet is dismissed first and the activity is launched right after, inside the
            // same click.
            dismiss()
            authorizationLauncher?.launch(Intent(requireActivity(), UserAuthorizationActivity::class.java))
        }
    }

    companion object {
        /**
         * Unlike the constructor, this requires a non-null launcher.
         */
        fun getInstance(authorizationLauncher: ActivityResultLauncher<Intent>): AuthorizationRequestDialog {
            return AuthorizationRequestDialog(authorizationLauncher)
        }
    }
}
