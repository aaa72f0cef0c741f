package ua.raldara.delivery.presentation.ui.authorization

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AuthorizationFullyRequestDialogLayoutBinding

class AuthorizationFullyDialogRequest : BaseBottomDialogFragment<AuthorizationFullyRequestDialogLayoutBinding>() {
    /**
     * Set only by getInstance. Reading it before that throws UninitializedPropertyAccessException,
     * so create this dialog through getInstance.
     */
    private lateinit var authClickListener: () -> Unit
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = AuthorizationFullyRequestDialogLayoutBinding.inflate(inflater)

    override fun AuthorizationFullyRequestDialogLayoutBinding.setupLayout() {
        authorize.setOnClickListener {
            // The callback runs before dismiss(), while the dialog is still attached.
            authClickListener()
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
