/*
 * A bottom sheet where the user types a promo code and applies or clears it, and the caller
 * reports the result back through showMessage. Every edit enables apply only for non-empty text,
 * resets the caller's state and hides the message. Apply passes the raw text to onSuccess without
 * closing the sheet.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.filterStartSpace
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutPromocodeDialogBinding

/**
 * One recreated by the system applies or clears no code.
 */
class PromoCodeDialog(
    private val onSuccess: (couponCode: String) -> Unit = {},
    private val onClear: () -> Unit = {},
    private val onResetState: () -> Unit = {}
) : BaseBottomDialogFragment<CheckoutPromocodeDialogBinding>() {

    // Set by newInstance after construction; null leaves the field empty.
    private var appliedCoupon: String? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutPromocodeDialogBinding {
        return CheckoutPromocodeDialogBinding.inflate(inflater, container, false)
    }

    override fun CheckoutPromocodeDialogBinding.setupLayout() {
        promocode.apply {
            filterStartSpace()
        }
        // The text is set before the change listener is attached, so prefilling the coupon does
        // not call onResetState.
        promocode.setText(appliedCoupon)
        promocode.doOnTextChanged { text, _, _, _ ->
            apply.isEnabled = text?.length?.let { it > 0 } == true
            onResetState()
            showMessage(null, null)
        }
        promocodeLayout.setEndIconOnClickListener {
            // Clearing the field also fires the text listener, which disables apply, resets state
            // and hides the message before onClear runs.
            promocode.setText("")
            onClear()
        }
        apply.onSingleClick {
            onSuccess(promocode.text.toString())
        }
    }

    fun showMessage(message: String?, isError: Boolean?) {
        // With no binding, the view updates are skipped.
        binding?.errorMessage?.isVisible = message != null
        binding?.errorValue?.text = message
        updateLayoutHeight()
    }

    companion object {
        fun newInstance(
            appliedCoupon: String?,
            onSuccess: (couponCode: String) -> Unit,
            onClear: () -> Unit,
            onResetState: () -> Unit
        ): PromoCodeDialog = PromoCodeDialog(onSuccess, onClear, onResetState).apply {
            this.appliedCoupon = appliedCoupon
        }
    }
}
