/*
 * Bottom sheet with leave and stay buttons: leave dismisses and then runs the callback handed to
 * getInstance, while stay only dismisses. The callback is held in a field that getInstance sets
 * when it builds the sheet and that is read on click. The sheet is not full height and uses the
 * normal_24dp top margin.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.ConfirmCancelPaymentDialogBinding

class ConfirmDialogFragment : BaseBottomDialogFragment<ConfirmCancelPaymentDialogBinding>(
    marginTop = R.dimen.normal_24dp
) {

    /**
     * Only getInstance assigns this, so an instance built any other way leaves it
     * unset and leave then only dismisses the dialog.
     */
    private lateinit var onConfirmClickListener: () -> Unit

    override val isFullHeight: Boolean = false

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmCancelPaymentDialogBinding =
        ConfirmCancelPaymentDialogBinding.inflate(inflater)

    override fun ConfirmCancelPaymentDialogBinding.setupLayout() {
        leave.onSingleClick {
            dismiss()
            // The isInitialized guard avoids an UninitializedPropertyAccessException, and dismiss
            // is requested first, so the callback runs while the sheet is closing.
            if (::onConfirmClickListener.isInitialized) onConfirmClickListener.invoke()
        }
        stay.onSingleClick { dismiss() }
    }

    companion object {

        fun getInstance(onConfirmClick: () -> Unit) = ConfirmDialogFragment().apply {
            onConfirmClickListener = onConfirmClick
        }
    }
}
