package ua.raldara.delivery.presentation.ui.authorization

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AuthorizationFullyRequestDialogLayoutBinding

class AuthorizationFullyDialogRequest : BaseBottomDialogFragment<AuthorizationFullyRequestDialogLayoutBinding>() {
    /**
     * Set only by getInstance. A dialog built any other way, or recreated by the system, only
     * dismisses on the authorize click.
     */
    private lateinit var authClickListener: () -> Unit
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = AuthorizationFullyRequestDialogLayoutBinding.inflate(inflater)

    override fun AuthorizationFullyRequestDialogLayoutBinding.setupLayout() {
        authorize.setOnClickListener {
            // The callback, when set, runs before dismiss(), while the dialog is still attached.
            if (::authClickListener.isInitialized) authClickListener()
            dismiss()
        }
        cancel.onSingleClick {
            dismiss()
        }
    }

    companion object {
        fun getInstance(authClickListener: () -> Unit): AuthorizationFullyDialogRequest {
            val dialog = AuthorizationFullyDialogRequest()
            dialog.authClickListener = authClickListener
            return dialog
        }
    }
}
