package ua.raldara.delivery.core.base.ui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.DialogFailureBinding

class ErrorDialog : BaseBottomDialogFragment<DialogFailureBinding>(
    cornerRadius = R.dimen.normal_24dp
) {

    private var title: String? = null
    private var message: String? = null

    @DrawableRes
    private var image: Int? = null
    private var doneClickListener: (() -> Unit)? = null
    private var skipClickListener: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    @StringRes
    private var buttonText: Int? = null
    private var isDragDisabled: Boolean = false

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFailureBinding =
        DialogFailureBinding.inflate(inflater)

    override fun DialogFailureBinding.setupLayout() {
        // With drag disabled, back press and outside touches also cannot cancel the dialog.
        // doneClickListener is handed to disableBackPressed.
        if (isDragDisabled) {
            disableDialogDrag()
            disableBackPressed(doneClickListener)
            isCancelable = false
        }
        image?.let { vImage.setBackgroundResource(it) }
        // A null message shows empty text.
        tvSubTitle.text = message ?: ""
        // A null or empty title keeps the layout's own title text.
        if (!title.isNullOrEmpty()) tvTitle.text = title
        // A null buttonText sets the button text to null.
        dismissBtn.text = buttonText?.let { getText(it) }
        dismissBtn.onSingleClick {
            doneClickListener?.invoke()
            // onDismiss is cleared so it runs only on cancel, never after a button action.
            onDismiss = null
            dismiss()
        }
        // The skip button shows only when a skip listener was supplied.
        skipBtn.isVisible = skipClickListener != null
        skipBtn.onSingleClick {
            skipClickListener?.invoke()
            onDismiss = null
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs on cancel, such as a back press or an outside touch. It does not run when
        // isCancelable is false or when the dialog closes through dismiss().
        super.onCancel(dialog)
        onDismiss?.invoke()
    }

    companion object {
        /**
         * @param title (String?) the dialog title text.
         * @param message (String?) the dialog message text.
         * @param image (Int?) use for custom dialog image.
         * @param doneClickListener ((() -> Unit)?) lambda executes on "done" btn click.
         * @param isDragDisabled (Boolean) if set to true - user cant dismiss dialog by dragging (disabled - true).
         * @param buttonText (Int?) text in done btn.
         * @param skipClickListener ((() -> Unit)?) - lambda or null (default), if provided - skip btn will be shown.
         * Action will be invoked on receive click event.
         * @param onDismiss ((() -> Unit)?) lambda executes on dialog cancel.
         */
        fun getInstance(
            title: String? = null,
            message: String? = null,
            @DrawableRes image: Int? = null,
            isDragDisabled: Boolean = false,
            doneClickListener: (() -> Unit)? = null,
            buttonText: Int? = R.string.ok_text,
            skipClickListener: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null
        ): ErrorDialog = ErrorDialog().apply {
            this.message = message
            this.title = title
            this.image = image
            this.doneClickListener = doneClickListener
            this.isDragDisabled = isDragDisabled
            this.buttonText = buttonText
            this.skipClickListener = skipClickListener
            this.onDismiss = onDismiss
        }
    }
}
