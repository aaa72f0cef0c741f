/*
 * A bottom sheet that lists the checkout's cutlery and passes the user's taps back to the caller.
 * Once the view exists, each CheckoutState from the given LiveData replaces the adapter's list
 * with that state's cutlery, so the counts shown always come from the caller. Add and remove taps
 * go from CutleryAdapter through onAdd and onRemove to the listeners with the item index. Apply
 * calls its listener and then closes the sheet.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutCutleryDialogBinding
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.CutleryAdapter
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

/**
 * Listeners and state come in through the constructor; newInstance only forwards them, so both
 * ways of creating the dialog behave the same. One recreated by the system shows no cutlery and
 * only closes on apply.
 */
class CutleryDialog(
    private val checkoutState: LiveData<CheckoutState> = MutableLiveData(),
    private val onAddListener: (Int) -> Unit = {},
    private val onRemoveListener: (Int) -> Unit = {},
    private val onApplyListener: () -> Unit = {},
) : BaseBottomDialogFragment<CheckoutCutleryDialogBinding>() {

    // Lazy, so setupLayout and handleState share one adapter whichever touches it first; it lives
    // with the fragment, not with the view.
    private val adapter by lazy {
        CutleryAdapter(::onAdd, ::onRemove)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutCutleryDialogBinding {
        return CheckoutCutleryDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and delivers
        // the latest state again to a newly created view.
        checkoutState.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: CheckoutState) {
        adapter.submitList(state.cutlery)
    }

    override fun CheckoutCutleryDialogBinding.setupLayout() {
        cutlery.apply {
            addItemDecoration(
                VerticalMarginItemDecoration(
                    this@CutleryDialog.resources.getDimension(R.dimen.normal_16dp)
                )
            )
            // The qualified reference is needed because inside apply a bare adapter would resolve
            // to the RecyclerView's own property.
            adapter = this@CutleryDialog.adapter
        }

        apply.onSingleClick {
            // The listener runs before dismiss, so the caller hears of apply while the dialog is
            // still attached.
            onApplyListener()
            dismiss()
        }
    }

    private fun onAdd(index: Int) = onAddListener(index)

    private fun onRemove(index: Int) = onRemoveListener(index)

    companion object {
        fun newInstance(
            checkoutState: LiveData<CheckoutState>,
            onAdd: (Int) -> Unit,
            onRemove: (Int) -> Unit,
            onApply: () -> Unit
        ) = CutleryDialog(
            checkoutState = checkoutState,
            onAddListener = onAdd,
            onRemoveListener = onRemove,
            onApplyListener = onApply
        )
    }
}
