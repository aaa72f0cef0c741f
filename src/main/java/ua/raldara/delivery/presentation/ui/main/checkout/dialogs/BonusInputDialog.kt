/*
 * Bottom sheet that lets the user choose how many bonuses to spend, starting from the previously
 * applied amount or else the full available amount. A text watcher keeps the typed value from
 * going above the available amount. The apply button hands the parsed number to the apply callback
 * and then closes the sheet. onDismiss runs the dismiss callback, but apply clears that callback
 * first, so it fires only when the sheet closes some other way. Both callbacks and both amounts
 * come in through newInstance and are held in plain fields.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import java.math.BigDecimal
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.setTextSilent
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutBonusInputDialogBinding
import ua.raldara.delivery.tools.formatPrice

class BonusInputDialog : BaseBottomDialogFragment<CheckoutBonusInputDialogBinding>() {
    /**
     * Holds the watcher added in setupLayout so the watcher can pass itself to setTextSilent when
     * it rewrites the field.
     */
    var bonusTextWatcher: TextWatcher? = null

    private var available: BigDecimal? = null
    private var applied: BigDecimal? = null
    private var onApplyClickListener: ((price: Double) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutBonusInputDialogBinding {
        return CheckoutBonusInputDialogBinding.inflate(inflater, container, false)
    }

    override fun CheckoutBonusInputDialogBinding.setupLayout() = with(this) {
        // Runs only when available is set. Otherwise the field gets no initial text and no
        // watcher, and only the apply button is wired.
        available?.let {
            bonusesAvailable.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.checkout_available_bonuses,
                        "${it.formatPrice()} ${getString(R.string.default_currency)}"
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
            // Example: with available 120 and applied null the field shows 120; with applied 50 it
            // shows 50.
            bonusInput.setText((applied ?: it).toString())
            bonusInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    val string = editable.toString()
                    if (string == ".") bonusInput.setTextSilent("0.", bonusTextWatcher)

                    val inputValue = string.toDoubleOrNull()
                    // Caps the entry at the available amount: with 150 available, typing 200
                    // rewrites the field to 150. A value equal to the limit is also rewritten.
                    if (string.isNotEmpty() && inputValue != null && inputValue >= it.toDouble()) {
                        bonusInput.setTextSilent(it.toString(), bonusTextWatcher)
                    }
                }
            }.also {
                // Stored before the watcher is registered, so the field is set by the time
                // afterTextChanged first runs.
                bonusTextWatcher = it
            })
        }

        apply.onSingleClick {
            // Cleared so the onDismiss call triggered by dismiss below does not report a close
            // without apply.
            onDismissListener = null
            onApplyClickListener?.invoke(bonusInput.text.toString().toDouble())
            dismiss()
        }
    }

    /**
     * Calls the listener before the base dismissal logic; it is null after apply.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param available [BigDecimal] user available amount of bonuses.
         * @param applied [BigDecimal] applied before amount of bonuses.
         * @param onApplyClickListener function with the result amount of bonuses.
         * @param onDismissListener called when the dialog is dismissed without applying.
         * @return A new instance of fragment BonusInputDialog.
         */
        fun newInstance(
            available: BigDecimal,
            applied: BigDecimal?,
            onApplyClickListener: (price: Double) -> Unit,
            onDismissListener: () -> Unit
        ):
                BonusInputDialog {
            return BonusInputDialog().apply {
                this.available = available
                this.applied = applied
                this.onApplyClickListener = onApplyClickListener
                this.onDismissListener = onDismissListener
            }
        }
    }
}
