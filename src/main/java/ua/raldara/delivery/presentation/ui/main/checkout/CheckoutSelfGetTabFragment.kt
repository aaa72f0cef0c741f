/*
 * Shows the pickup-address tab of checkout and keeps it in step with the checkout state held by
 * the parent's CheckoutViewModel. Each state the LiveData emits goes to bindAddress. It fills the
 * address button and its error line, then schedules two delayed main-thread tasks. The first shows
 * the estimated pickup-time hint. The second picks the only pickup address on its own when there
 * is exactly one and none is chosen yet. A tap on the button opens SelfGetAddressesDialog, or
 * reports missing contacts when the user isn't authorized. A separate error LiveData shows a
 * "choose address" message when it emits tab index 1.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutSelfgetTabBinding
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.SelfGetAddressesDialog

class CheckoutSelfGetTabFragment : BaseFragment<CheckoutSelfgetTabBinding>() {

    companion object {
        /**
         * Tag under which the address dialog is added to childFragmentManager.
         */
        const val SELF_GET_ADDRESS_DIALOG = "self-get-address-dialog"

        fun newInstance(
            addressSelectedListener: (address: AddressItem) -> Unit,
            goToMapListener: (selfGetAddress: AddressItem?) -> Unit,
            errorState: LiveData<Int>,
            validateError: () -> Unit
        ): CheckoutSelfGetTabFragment =
            CheckoutSelfGetTabFragment().apply {
                // These are set only here, not in arguments. An instance restored by the system
                // takes the same ones from the parent checkout.
                this.addressSelectedListener = addressSelectedListener
                this.goToMapListener = goToMapListener
                this.errorState = errorState
                this.validateError = validateError
            }
    }

    // The view model is shared with the parent checkout fragment
    private val checkoutViewModel: CheckoutViewModel get() = requireParentFragment().viewModel<CheckoutViewModel>().value
    private val stateLiveData: LiveData<CheckoutState> get() = checkoutViewModel.currentState
    /**
     * Throws ClassCastException if the parent is not a CheckoutFragment.
     */
    private val checkout: CheckoutFragment get() = requireParentFragment() as CheckoutFragment
    /**
     * Default used when the instance was not built by newInstance: the choice goes straight to the
     * view model.
     */
    private var addressSelectedListener: ((addres: AddressItem) -> Unit)? = { checkoutViewModel.onDepartmentSelected(it) }
    private var goToMapListener: ((selfGetAddress: AddressItem?) -> Unit)? = { checkout.openOnMap(it) }
    /**
     * Stays null unless newInstance set it; onViewCreated then observes the parent's tabsAdapter
     * error LiveData instead.
     */
    private var errorState: LiveData<Int>? = null
    private var validateError: (() -> Unit)? = { checkout.showContactsRequired() }
    /**
     * Remembers the last dialog so it can be dismissed before a new one is shown, or from
     * dismissSelfGetAddressesDialog.
     */
    private var selfGetAddressDialog: SelfGetAddressesDialog? = null
    private val deliveryInternalHintHandler = Handler(Looper.getMainLooper())
    /**
     * A second handler, so clearing its queue with removeCallbacksAndMessages(null) leaves the
     * pending hint task on the other handler alone.
     */
    private val checkSingleAddressHandler = Handler(Looper.getMainLooper())
    /**
     * Reads the state when it runs, not when posted. Example: no address chosen and a list of one
     * address A, so the listener gets A; with two addresses nothing happens.
     */
    private val checkSingleAddressRunnable = Runnable {
        try {
            stateLiveData.value?.let { state ->
                logUnlimited("===CheckoutSelfGetTabFragment->checkForSingleAddress->state != null")
                val selected = state.findSelectedSelfGetAddress()
                if (selected == null) {
                    logUnlimited("===CheckoutSelfGetTabFragment->checkForSingleAddress->selected == null")
                    if (state.selfGetAddresses.size == 1) {
                        logUnlimited("===CheckoutSelfGetTabFragment->checkForSingleAddress->size == 1")
                        addressSelectedListener?.invoke(state.selfGetAddresses.first())
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Runs 500 ms after bindDeliveryEstimation and recomputes visibility from the current LiveData
     * value, which may be newer than the state that scheduled it.
     */
    private val setIntervalHintRunnable = Runnable {
        try {
            binding?.let { binding ->
                stateLiveData.value?.let { checkoutState ->
                    val selfGetAddress = checkoutState.findSelectedSelfGetAddress()
                    // Every one of the four must hold: an estimate exists, "Now" is the chosen
                    // time type, a pickup address is chosen, and "Now" is available.
                    val hasDeliveryTimeEstimation =
                        checkoutState.estimatedDeliveryTime != null
                                && checkoutState.selectedDeliveryTimeType == DeliveryTimeType.Now
                                && selfGetAddress != null
                                && checkoutState.isNowAvailable
                    binding.deliveryIntervalHint.visibility =
                        if (hasDeliveryTimeEstimation) View.VISIBLE else View.GONE
                    logUnlimited("===CheckoutSelfGetTabFragment->->checkoutState.estimatedDeliveryTime != null = ${checkoutState.estimatedDeliveryTime != null} " +
                            "checkoutState.selectedDeliveryTimeType == DeliveryTimeType.Now = ${checkoutState.selectedDeliveryTimeType == DeliveryTimeType.Now} " +
                            "selectedSelfGetAddress != null = ${selfGetAddress != null} " +
                            "checkoutState.isNowAvailable = ${checkoutState.isNowAvailable} " +
                            "hasDeliveryTimeEstimation = $hasDeliveryTimeEstimation")
                    // The text is set only when the hint is visible, so a hidden hint keeps its
                    // old text.
                    if (hasDeliveryTimeEstimation) {
                        binding.deliveryIntervalHint.text = getString(
                            R.string.checkout_selfget_estimate_time,
                            checkoutState.formatEstimatedDeliveryTime(requireContext())
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("===CheckoutSelfGetTabFragment->onCreate->")
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CheckoutSelfgetTabBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("===CheckoutSelfGetTabFragment->onViewCreated->")
        // Every emitted state rebinds the whole tab, including both delayed tasks.
        stateLiveData.observe(viewLifecycleOwner) {
            bindAddress(it)
        }
        (errorState ?: checkout.tabsAdapter?.errorLiveData)?.observe(viewLifecycleOwner) { bindError(it) }
    }

    override fun onResume() {
        super.onResume()
        // A null state counts as an empty list. Loading the addresses produces a new state, and
        // that state's bindAddress then runs the single-address check.
        val checkoutState = stateLiveData.value
        if ((checkoutState?.selfGetAddresses ?: listOf()).isEmpty()) {
            logUnlimited("===CheckoutSelfGetTabFragment->onResume->check self get")
            checkoutViewModel.updateSelfGetAddresses()
        } else {
            logUnlimited("===CheckoutSelfGetTabFragment->onResume->check single address")
            checkForSingleAddress()
        }
    }

    /**
     * Each call cancels the pending check before posting, so only the last call's delay counts.
     * Example: the 200 ms call from onResume followed at once by bindAddress's 500 ms call runs
     * one check, 500 ms later.
     */
    private fun checkForSingleAddress(delay: Long = 200L) {
        if (!isResumed) return
        // Returns unless the phone is validated or the user is authorized; a null state also
        // returns.
        checkoutViewModel.currentState.value.let {
            if (it?.isPhoneValidated != true
                && it?.isAuthorized != true
            ) return
        }
        try {
            checkSingleAddressHandler.removeCallbacksAndMessages(null)
            checkSingleAddressHandler.postDelayed(checkSingleAddressRunnable, delay)
        } catch (e: Exception) {
        }
    }

    override fun CheckoutSelfgetTabBinding.setupLayout() {
        chooseRestaurantAddress.onSingleClick {
            val state = stateLiveData.value
            // A missing state is treated like an unauthorized user.
            if (state == null || !state.isAuthorized) {
                validateError?.invoke()
            } else {
                checkoutViewModel.onOpenSelfGetAddressesDialog()
                // dismiss a previously shown dialog before showing a new one
                selfGetAddressDialog?.dismiss()
                // The dialog gets the same listeners as auto-selection, so a pick in the dialog
                // and an automatic pick go to the same handler.
                selfGetAddressDialog = SelfGetAddressesDialog.newInstance(
                    addressSelectedListener!!,
                    goToMapListener!!
                )
                selfGetAddressDialog?.show(childFragmentManager, SELF_GET_ADDRESS_DIALOG)
            }
        }
    }

    /**
     * Returns for any tab index but 1. It also returns when a saved pickup address with a
     * non-empty fullAddress exists, so the error only shows when nothing usable is saved.
     */
    private fun bindError(tabIndex: Int) {
        logUnlimited("===CheckoutSelfGetTabFragment->bindError->showError 4")
        binding?.let { binding ->
            if (tabIndex != 1) return
            checkoutViewModel.getAddressFromPrefs(isSelfGet = true)?.let {
                // The return is inside inline lets, so it leaves bindError.
                if (it.fullAddress.isNullOrEmpty().not()) return
            }

            binding.restaurantAddressError.text = getString(R.string.checkout_choose_address)
            showError(isErrorVisible = true)
        }
    }

    fun dismissSelfGetAddressesDialog() {
        selfGetAddressDialog?.dismiss()
    }

    /**
     * Deactivates the address button while the error is shown, and activates it when the error is
     * hidden.
     */
    private fun showError(isErrorVisible: Boolean) =
        binding?.also { binding ->
            logUnlimited("===CheckoutSelfGetTabFragment->showError->isErrorVisible = $isErrorVisible")
            binding.restaurantAddressError.visibility = if (isErrorVisible) View.VISIBLE else View.GONE
            binding.chooseRestaurantAddress.isActivated = !isErrorVisible
        }

    /**
     * Compares the selected city id with one fixed id string; a null state gives false.
     */
    private fun isKyivRegion(): Boolean = stateLiveData.value?.selectedCityId == "51"

    /**
     * Text source order: the address chosen in state, then the saved address from prefs, then the
     * placeholder in the dimmer color. Only the saved-address branch can show the zone error.
     */
    private fun bindAddress(state: CheckoutState) = binding?.also { binding ->
        val addressFromPrefs = checkoutViewModel.getAddressFromPrefs(true)
        val selectedSelfGetAddress = state.findSelectedSelfGetAddress()
        if (selectedSelfGetAddress != null) {
            binding.chooseRestaurantAddress.text = selectedSelfGetAddress.address
            binding.chooseRestaurantAddress.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
        } else {
            if (addressFromPrefs != null) {
                binding.chooseRestaurantAddress.text = addressFromPrefs.fullAddress
                binding.chooseRestaurantAddress.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_1))
                // The zone error needs both a saved address with no deliveryZoneCode and the check
                // in isKyivRegion to be true.
                if (addressFromPrefs.deliveryZoneCode == null && isKyivRegion()) {
                    binding.restaurantAddressError.text = getString(R.string.checkout_delivery_zone_error)
                    showError(isErrorVisible = true)
                } else {
                    logUnlimited("===CheckoutSelfGetTabFragment->bindAddress->showError1")
                    showError(isErrorVisible = false)
                }
            } else {
                binding.chooseRestaurantAddress.setText(R.string.kitchen_address)
                binding.chooseRestaurantAddress.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_3))
                logUnlimited("===CheckoutSelfGetTabFragment->bindAddress->showError 2")
                showError(isErrorVisible = false)
            }
        }
        // A chosen address always clears the error, whatever branch ran above.
        if (selectedSelfGetAddress != null) {
            logUnlimited("===CheckoutSelfGetTabFragment->bindAddress->showError 3")
            showError(isErrorVisible = false)
        }
        bindDeliveryEstimation(state)
        // Uses a longer delay than onResume, which gives the new state time to settle before a
        // single address is picked on its own.
        checkForSingleAddress(500L)
    }

    /**
     * Visibility is set on the next frame from the state captured now. The text is filled only by
     * setIntervalHintRunnable 500 ms later, and a newer call cancels any earlier pending run.
     */
    private fun bindDeliveryEstimation(checkoutState: CheckoutState) = binding?.also { binding ->
        binding.root.post {
            val selfGetAddress = checkoutState.findSelectedSelfGetAddress()
            val hasDeliveryTimeEstimation =
                checkoutState.estimatedDeliveryTime != null
                        && checkoutState.selectedDeliveryTimeType == DeliveryTimeType.Now
                        && selfGetAddress != null
                        && checkoutState.isNowAvailable
            binding.deliveryIntervalHint.visibility =
                if (hasDeliveryTimeEstimation) View.VISIBLE else View.GONE
            try {
                deliveryInternalHintHandler.removeCallbacksAndMessages(null)
                deliveryInternalHintHandler.postDelayed(setIntervalHintRunnable, 500)
            } catch (e: Exception) {
            }
        }
    }

}
