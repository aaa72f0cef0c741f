/*
 * Shows a thank-you bottom sheet whose OK button runs the callback given to newInstance.
 */
package ua.raldara.delivery.presentation.ui.rate_us

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.ReviewThanksDialogBinding

class ReviewThanksBottomDialog : BaseBottomDialogFragment<ReviewThanksDialogBinding>() {
    private var onOkClickListener: (() -> Unit)? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ReviewThanksDialogBinding.inflate(inflater, container, false)

    override fun ReviewThanksDialogBinding.setupLayout() { val binding = this
        // The handler only runs the callback and does not dismiss the sheet, so closing is left to
        // the callback; with no callback set the tap does nothing.
        binding.ok.onSingleClick {
            onOkClickListener?.invoke()
        }
    }

    companion object {
        fun newInstance(onClick: () -> Unit): ReviewThanksBottomDialog {
            return ReviewThanksBottomDialog().also {
                it.onOkClickListener = onClick
            }
        }
    }
}
