/*
 * Shows the self-get addresses from the checkout state in a bottom sheet, where the user can
 * filter them by text, mark one and confirm it. Each state emission replaces the full list, and
 * every change reruns the saved query, so the search text survives updates. Confirming passes the
 * marked item to the callback given to newInstance and closes the sheet.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutSelfgetAddressesScreenBinding
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutViewModel
import ua.raldara.delivery.presentation.ui.main.checkout.adapters.CheckoutAddressAdapter
import ua.raldara.delivery.tools.decorator.createVerticalMarginItemDecoration

class SelfGetAddressesDialog : BaseBottomDialogFragment<CheckoutSelfgetAddressesScreenBinding>() {
    /**
     * Set only through newInstance; when null, confirm and map taps do nothing beyond dismissing.
     */
    private var addressSelectedListener: ((AddressItem) -> Unit)? = null
    private var goToMapListener: ((AddressItem) -> Unit)? = null
    private val addressesAdapter by lazy {
        CheckoutAddressAdapter(
            ::onAddressSelected,
            ::onGoToMap
        )
    }
    /**
     * Full list from the latest state, with selection flags changed locally; filteredAddresses is
     * the subset handed to the adapter.
     */
    private var selfGetAddresses: List<AddressItem> = listOf()
    private var filteredAddresses: List<AddressItem> = listOf()
    /**
     * Reapplied whenever the full list changes, so a new state or a selection keeps the visible
     * filter.
     */
    private var lastQuery: String = ""

    companion object {
        fun newInstance(
            addressSelectedListener: (AddressItem) -> Unit,
            goToMapListener: (AddressItem) -> Unit,
        ): SelfGetAddressesDialog {
            return SelfGetAddressesDialog().apply {
                this.addressSelectedListener = addressSelectedListener
                this.goToMapListener = goToMapListener
            }
        }
    }

    // The checkout view model is owned by the grandparent fragment
    private val stateLiveData: LiveData<CheckoutState>
        get() = requireParentFragment().requireParentFragment().viewModel<CheckoutViewModel>().value.currentState

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckoutSelfgetAddressesScreenBinding {
        return CheckoutSelfgetAddressesScreenBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateLiveData.observe(viewLifecycleOwner, ::processState)
    }

    override fun CheckoutSelfgetAddressesScreenBinding.setupLayout() {
        addresses.adapter = addressesAdapter
        // The check keeps a repeated setup from stacking a second margin decoration on the list.
        if (addresses.itemDecorationCount == 0) addresses.addItemDecoration(
            createVerticalMarginItemDecoration(R.dimen.normal_10dp)
        )

        search.doAfterTextChanged(::onSearch)

        confirm.onSingleClick { onConfirmClick() }
    }

    /**
     * Does nothing and returns null without a binding. Taking the state's list replaces any
     * selection made locally, and the progress view stays visible while that list is empty.
     */
    private fun processState(state: CheckoutState): CheckoutSelfgetAddressesScreenBinding? {
        return binding?.apply {
            selfGetAddresses = state.selfGetAddresses

            filter(lastQuery)
            updateLayoutHeight()

            if (state.selfGetAddresses.isNotEmpty()) {
                progress.gone()
            }
        }
    }

    private fun onAddressSelected(selected: AddressItem) {
        // Matches by id and clears every other flag, so for ids 1, 2 and 3 with 2 marked, tapping
        // 3 gives false, false, true.
        selfGetAddresses = selfGetAddresses.map {
            if (it.id == selected.id) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }

        filter(lastQuery)
    }

    private fun onGoToMap(address: AddressItem) {
        goToMapListener?.invoke(address)
    }

    private fun onConfirmClick() {
        // If nothing is marked, the sheet closes without calling the listener.
        selfGetAddresses.firstOrNull { it.isSelected }?.let { addressSelectedListener?.invoke(it) }
        dismiss()
    }

    private fun onSearch(text: Editable?) {
        val query = text?.toString() ?: ""
        lastQuery = query

        filter(query)
    }

    private fun filter(query: String) {
        // Case-insensitive substring match, so an empty query keeps every item and "main" matches
        // "12 Main St".
        filteredAddresses = selfGetAddresses.filter { it.address.contains(query, true) }

        addressesAdapter.submitList(filteredAddresses)
        binding?.emptySearch?.visibility = if (filteredAddresses.isEmpty()) View.VISIBLE else View.GONE
    }
}
