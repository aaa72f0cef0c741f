/*
 * Shows a bottom sheet of payment methods driven by a shared checkout state LiveData. Every state
 * change pushes the list and the stored selection into the adapter. A tap updates the adapter's
 * selection, and the apply button hands that choice to onPaymentSelected and closes the sheet.
 * newInstance must fill the fields before the dialog is shown.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutPaymentDialogBinding
import ua.raldara.delivery.databinding.CheckoutUnauthorizedBannerBinding
import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.PaymentMethodsAdapter

class CheckoutPaymentDialog : BaseBottomDialogFragment<CheckoutPaymentDialogBinding>() {

    /**
     * Lazy creation reads questionClickListener on first use in setupLayout, after newInstance has
     * replaced the no-op default.
     */
    private val adapter: PaymentMethodsAdapter by lazy { PaymentMethodsAdapter(::onPaymentTypeSelected, questionClickListener) }

    private var state: LiveData<CheckoutState> = MutableLiveData()
    private var onLoginClick: () -> Unit = {}
    private var questionClickListener: (View, PaymentMethodModel) -> Unit = { _, _ -> }

    private var onPaymentSelected: (PaymentMethodModel) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        state.observe(viewLifecycleOwner) { processState(it) }
        // The check runs once at view creation, so a state with no value yet, or one that changes
        // later, shows no banner.
        if (state.value?.isAuthorized == false) setupUnauthorized()
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutPaymentDialogBinding {
        return CheckoutPaymentDialogBinding.inflate(inflater, container, false)
    }

    override fun CheckoutPaymentDialogBinding.setupLayout() {
        paymentTypes.adapter = adapter

        // The click listener on the apply button is attached with a delay
        apply.postDelayed({
            apply.onSingleClick {
                // With nothing selected, apply only closes the dialog and reports no choice.
                adapter.selected?.also { onPaymentSelected(it) }
                dismiss()
            }
        }, 500L)
    }

    private fun processState(checkoutState: CheckoutState) = binding?.apply {
        // The selection is set before the items are replaced so the redraw already shows it, and a
        // null stored method keeps the adapter's current choice.
        checkoutState.selectedPaymentMethod?.let { adapter.selected = it }
        adapter.replaceItems(checkoutState.availablePayments)
    }

    private fun setupUnauthorized() = binding?.apply {
        CheckoutUnauthorizedBannerBinding.bind(layoutUnauthorized.inflate()).apply {
            login.onSingleClick { onLoginClick() }
        }
    }

    /**
     * The comparison runs before adapter.selected is updated, so apply is enabled only when the
     * tapped item is new to both the adapter and the state. Tapping the method already stored in
     * the state disables it. Without a binding, the selection is still recorded.
     */
    private fun onPaymentTypeSelected(item: PaymentMethodModel) = (binding
        ?.apply?.let { it.isEnabled = adapter.selected != item && item != state.value?.selectedPaymentMethod }
        ?: Unit)
        .also { adapter.selected = item }
        .also {
            // Posted so that the full redraw runs after the current click handling, on the list's
            // message queue.
            binding?.paymentTypes?.post { adapter.notifyDataSetChanged() }
        }

    companion object {
        /**
         * The fields are only filled here, so a dialog built any other way, or recreated by the
         * system, shows no payment methods and only closes on apply.
         */
        fun newInstance(
            state: LiveData<CheckoutState>,
            onLoginClick: () -> Unit,
            onPaymentSelected: (PaymentMethodModel) -> Unit,
            questionClickListener: (View, PaymentMethodModel) -> Unit,
        ) = CheckoutPaymentDialog().apply {
            this.state = state
            this.onLoginClick = onLoginClick
            this.onPaymentSelected = onPaymentSelected
            this.questionClickListener = questionClickListener
        }
    }
}
