/*
 * Shows a bottom dialog with a title and confirm and cancel buttons. The callback is kept only in
 * this instance's field, which getInstance sets, so a dialog built any other way just dismisses on
 * confirm.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.DeleteCartDialogBinding

/**
 * Asks before the whole cart is cleared; the callback runs only on confirm.
 */
class DeleteCartDialog : BaseBottomDialogFragment<DeleteCartDialogBinding>() {

    private var onConfirm: (() -> Unit)? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DeleteCartDialogBinding.inflate(inflater)

    override fun DeleteCartDialogBinding.setupLayout() {
        title.setText(R.string.clear_cart_title)
        confirm.setText(R.string.clear_cart_confirm)
        cancel.setText(R.string.cancel)
        confirm.onSingleClick {
            // The callback runs before dismiss, so it still sees the dialog attached.
            onConfirm?.invoke()
            dismiss()
        }
        cancel.onSingleClick { dismiss() }
    }

    companion object {
        fun getInstance(onConfirm: () -> Unit) = DeleteCartDialog().apply { this.onConfirm = onConfirm }
    }
}
