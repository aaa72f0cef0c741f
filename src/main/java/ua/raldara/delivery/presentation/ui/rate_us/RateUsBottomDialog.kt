/*
 * Asks the user for a star rating in a bottom sheet and reports the outcome through three
 * callbacks set by newInstance. Five stars hands off to the store rating callback, one to four
 * stars reveal a comment field and send button, and the remind-later button or cancelling reports
 * a postponement.
 */
package ua.raldara.delivery.presentation.ui.rate_us

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.databinding.RateUsBinding

class RateUsBottomDialog : BaseBottomDialogFragment<RateUsBinding>() {
    /**
     * Callbacks are only assigned in newInstance; while null, each invoke below does nothing.
     */
    private var onStartGoogleRating: (() -> Unit)? = null
    private var onSendComment: ((Int, String) -> Unit)? = null
    private var onRemindLater: (() -> Unit)? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): RateUsBinding {
        return RateUsBinding.inflate(inflater)
    }

    override fun RateUsBinding.setupLayout() { val binding = this
        binding.rating.setOnRatingBarChangeListener { _, rating, _ -> onRatingChanged(rating) }

        binding.send.setOnClickListener {
            onSendComment?.invoke(binding.rating.rating, binding.comment.text.toString())
            dismiss()
        }

        binding.remindLater.setOnClickListener {
            onRemindLater?.invoke()
            dismiss()
        }
    }

    /**
     * Back press or outside tap counts as remind later; the buttons' dismiss() does not go through
     * onCancel, so remind later fires once per action.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onRemindLater?.invoke()
    }

    private fun onRatingChanged(rating: Int) {
        when (rating) {
            // Top rating goes straight to the store rating flow
            5 -> {
                // Waits 200 ms before handing off, and returns early so comment and send
                // visibility stay untouched.
                view?.postDelayed({
                    onStartGoogleRating?.invoke()
                    dismiss()
                }, 200)
                return
            }

            0 -> Unit
            else -> updateLayoutHeight()
        }
        // Rating 0 keeps the comment layout visible but hides send; rating 3 shows both.
        binding?.run {
            commentLayout.isVisible = rating < 5
            send.isVisible = rating in 1..4 // 1-4 stars
        }
    }

    companion object {
        fun newInstance(
            onStartGoogleRating: () -> Unit,
            onSendComment: (Int, String) -> Unit,
            onRemindLater: () -> Unit,
        ): RateUsBottomDialog {
            return RateUsBottomDialog().also {
                it.onStartGoogleRating = onStartGoogleRating
                it.onSendComment = onSendComment
                it.onRemindLater = onRemindLater
            }
        }
    }
}
