/*
 * Bottom sheet that asks for a user name. The next button passes a non-empty name to
 * okClickListener and closes the sheet. The later button, an empty name or any other dismissal
 * closes it and runs onDismissListener instead. Clearing the listener before dismiss keeps the two
 * outcomes apart, because onDismiss runs on every close.
 */
package ua.raldara.delivery.presentation.ui.authorization.registration

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.EnterUsernameDialogLayoutBinding

class EnterUserNameDialogFragment(

    private val okClickListener: (String) -> Unit = {},
    private var onDismissListener: (() -> Unit)? = null

) : BaseBottomDialogFragment<EnterUsernameDialogLayoutBinding>(

    contentScreenPadding = R.dimen.normal_16dp

) {
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EnterUsernameDialogLayoutBinding {
        return EnterUsernameDialogLayoutBinding.inflate(inflater)
    }

    override fun EnterUsernameDialogLayoutBinding.setupLayout() {

        nextBtn.onSingleClick {

            // The text is nullable, and only null or zero length counts as empty, so a name made
            // of spaces is still passed on.
            if(name.text?.isNotEmpty() == true){
                okClickListener.invoke(name.text.toString())
                // Cleared first so the onDismiss triggered by dismiss below does not also call the
                // dismiss listener after a name was given.
                onDismissListener = null
                dismiss()
            } else {
                dismiss()
            }
        }

        laterBtn.onSingleClick {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.also { it.invoke() }
        super.onDismiss(dialog)
    }
}
