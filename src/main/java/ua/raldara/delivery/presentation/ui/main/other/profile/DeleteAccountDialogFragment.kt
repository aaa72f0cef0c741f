package ua.raldara.delivery.presentation.ui.main.other.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.DeleteAccountScreenBinding

class DeleteAccountDialogFragment : BaseBottomDialogFragment<DeleteAccountScreenBinding>(
    horizontalPadding = R.dimen.normal_24dp
) {

    /**
     * Never reassigned here, so isFullHeight always reports false and the sheet does not open at
     * full height.
     */
    override val isFullHeight = false

    /**
     * getInstance is the only place that assigns it, so a dialog built through the plain
     * constructor, or recreated by the system, only dismisses itself on confirm.
     */
    private var onConfirmClick: () -> Unit = { dismiss() }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeleteAccountScreenBinding {
        return DeleteAccountScreenBinding.inflate(inflater)
    }

    override fun DeleteAccountScreenBinding.setupLayout() {
        // Confirm does not dismiss the dialog. The callback decides what happens next.
        confirm.onSingleClick {
            onConfirmClick()
        }
        cancel.onSingleClick {
            dismiss()
        }
    }

    companion object {

        fun getInstance(
            onConfirmClick: () -> Unit
        ): DeleteAccountDialogFragment {
            return DeleteAccountDialogFragment().apply {
                this.onConfirmClick = onConfirmClick
            }
        }
    }

}
