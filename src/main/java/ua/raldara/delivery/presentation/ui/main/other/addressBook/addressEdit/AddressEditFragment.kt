/*
 * Screen for adding or editing an address, with two tabs that switch between delivery and
 * self-get, driven by a view model shared across the address navigation graph. setupLayout wires
 * the tabs, a non-swipeable pager and the save button. onViewCreated then observes failures and
 * state. processState maps each state to the progress dialog and the skeleton, and switches to
 * edit mode. It also locks the address-type tabs while editing and navigates back once an update
 * is reported. Saving runs validateFields first, then either editAddress or addAddress depending
 * on isEdit.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook.addressEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.addOnTabSelectedListener
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AddressEditScreenBinding
import ua.raldara.delivery.presentation.adapters.AddressTabAdapter
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookState
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookViewModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl

class AddressEditFragment :
    BaseFragment<AddressEditScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    // Shared with the other screens of the address navigation graph
    private val viewModel: AddressBookViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry throws if nav_graph_address is not on the back stack, so this lazy
        // value must first be read while the fragment is inside that graph.
        val navGraph = findNavController().getBackStackEntry(R.id.nav_graph_address)
        resolveViewModel(
            AddressBookViewModel::class,
            navGraph.viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    /**
     * Starts false and is set only by changeIsEditUi. Nothing in this class resets it, so once
     * edit mode is entered it lasts for the fragment instance.
     */
    private var isEdit = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.failure.observe(viewLifecycleOwner) { processError(it) }
        viewModel.currentState.observe(viewLifecycleOwner) { processState(it) }
    }

    private fun processState(state: AddressBookState?) {
        // A null state counts as all flags false: progress is dismissed and the skeleton hidden.
        if (state?.showProgress == true) {
            showProgress(childFragmentManager)
        } else {
            dismissProgress()
        }

        if (true == state?.showSkeleton) {
            binding?.skeleton?.root?.visible()
        } else {
            binding?.skeleton?.root?.gone()
        }

        // This runs before the tab-lock block below, so the state that first reports isEdit also
        // locks the tabs in the same pass.
        if (true == state?.isEdit) {
            changeIsEditUi()
        }
        if (true == state?.isAddressUpdated) {
            viewModel.clearUpdated()
            findNavController().navigateUp()
        }

        // While editing, the address type can't be switched: lock the other tab and select the current one
        if (isEdit) {
            // With a selected address, tab 1 (self-get) is disabled and tab 0 selected. Without
            // one, tab 0 is disabled and tab 1 selected. Either way the enabled tab is the one
            // selected.
            val disabledTabIndex = if (state?.selectedAddress != null) 1 else 0
            binding?.deliveryTabs?.setTabEnabled(disabledTabIndex, false)
            binding?.deliveryTabs?.getTabAt(if (state?.selectedAddress == null) 1 else 0)?.select()
        }
    }

    private fun TabLayout.setTabEnabled(index: Int, enabled: Boolean) {
        // Skips indexes past the current tab count, for example index 1 when only one tab exists.
        if (index < tabCount) {
            getTabAt(index)?.view?.isEnabled = enabled
        }
    }

    private fun changeIsEditUi() = binding?.apply {
        toolbar.title = getString(R.string.edit_address)
        saveButton.text = getString(R.string.save)
        isEdit = true
        viewModel.changeIsEdit()
    }

    override fun AddressEditScreenBinding.setupLayout() {

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Turns off swiping in the pager, so the page changes only through the tabs, where edit
        // mode can disable one.
        deliveryContainer.isUserInputEnabled = false
        deliveryContainer.adapter = AddressTabAdapter(this@AddressEditFragment)

        // autoRefresh true rebuilds the tabs when the adapter's data changes. smoothScroll false
        // jumps straight to the page instead of animating.
        TabLayoutMediator(deliveryTabs,
            deliveryContainer,
            true,
            false,
            ::configureTabs
        ).attach()

        deliveryTabs.addOnTabSelectedListener { tab ->
            when (tab.position) {
                // Tab positions must match configureTabs: 0 is delivery, 1 is self-get. Any other
                // position throws.
                0 -> {
                    viewModel.changeDeliveryType(isSelfGet = false)
                }

                1 -> {
                    viewModel.changeDeliveryType(isSelfGet = true)
                }

                else -> throw IllegalStateException("No such tab in delivery")
            }
        }

        saveButton.onSingleClick {
            // Nothing is sent when validation fails. Otherwise isEdit picks between updating the
            // existing address and adding a new one.
            if (viewModel.validateFields()) {
                if (isEdit) {
                    viewModel.editAddress()
                } else {
                    viewModel.addAddress()
                }
            }
        }

        // The skeleton is visible from layout setup until the first state arrives without
        // showSkeleton.
        skeleton.root.visible()
    }

    private fun configureTabs(
        tab: TabLayout.Tab,
        position: Int
    ) {
        when (position) {
            0 -> {
                tab.text = getString(R.string.delivery)
            }

            1 -> {
                tab.text = getString(R.string.selfget)
            }

            else -> throw IllegalStateException("No such tab in delivery")
        }
    }

    /**
     * Inflated without a parent.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AddressEditScreenBinding.inflate(inflater)

}
