/*
 * Bottom sheet asking a guest to authorize. getInstance stores a callback that the authorize click
 * runs before the sheet closes, while decline only closes it. Authorize uses a plain click
 * listener, but decline uses onSingleClick.
 */
package ua.raldara.delivery.presentation.ui.authorization

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.DialogScreenAuthorizationRequestBinding

class GuestAuthorizationDialog : BaseBottomDialogFragment<DialogScreenAuthorizationRequestBinding>() {
    /**
     * Set only by getInstance. A dialog built any other way, or recreated
     * by the system, only dismisses on the authorize click.
     */
    private lateinit var authClickListener: () -> Unit
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogScreenAuthorizationRequestBinding.inflate(inflater)

    override fun DialogScreenAuthorizationRequestBinding.setupLayout() {
        authorize.setOnClickListener {
            // Without the isInitialized check, reading an unset lateinit listener would throw
            // UninitializedPropertyAccessException.
            if (::authClickListener.isInitialized) authClickListener()
            dismiss()
        }
        authorizeDecline.onSingleClick {
            dismiss()
        }
    }

    companion object {
        fun getInstance(authClickListener: () -> Unit): GuestAuthorizationDialog {
            val dialog = GuestAuthorizationDialog()
            // Assigned right after construction, so it is in place before the caller shows the
            // dialog and a click can fire.
            dialog.authClickListener = authClickListener
            return dialog
        }
    }
}
