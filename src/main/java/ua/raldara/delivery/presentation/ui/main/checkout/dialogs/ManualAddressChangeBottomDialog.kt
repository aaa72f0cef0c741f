/*
 * A bottom sheet with two actions on a hand-entered address, change and clear. Each action runs
 * the caller's callback if one was set and then closes the sheet.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.ManualAddressChangeDialogBinding

class ManualAddressChangeBottomDialog : BaseBottomDialogFragment<ManualAddressChangeDialogBinding>() {

    /**
     * Both listeners are set only by getInstance; an instance built without it, or recreated by the
     * system, only closes on a click.
     */
    private lateinit var onChangeClickListener: () -> Unit
    private lateinit var onClearClickListener: () -> Unit

    /**
     * Inflates with no parent, so the root's layout params from XML are not generated against the
     * container.
     */
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ManualAddressChangeDialogBinding.inflate(inflater)

    override fun ManualAddressChangeDialogBinding.setupLayout() {
        change.onSingleClick {
            // The isInitialized check keeps a click from throwing
            // UninitializedPropertyAccessException when no listener was set, and dismiss still
            // runs.
            if (::onChangeClickListener.isInitialized) onChangeClickListener()
            dismiss()
        }

        clear.onSingleClick {
            if (::onClearClickListener.isInitialized) onClearClickListener()
            dismiss()
        }
    }

    companion object {
        fun getInstance(
            onClear: () -> Unit,
            onChange: () -> Unit
        ) = ManualAddressChangeBottomDialog().apply {
            // The apply block runs on the new instance before getInstance returns it, so both
            // listeners are set before any caller can show it.
            onClearClickListener = onClear
            onChangeClickListener = onChange
        }
    }
}
