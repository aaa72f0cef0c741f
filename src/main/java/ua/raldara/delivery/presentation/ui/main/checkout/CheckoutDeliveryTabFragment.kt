/*
 * Shows and edits the delivery address inside a parent CheckoutFragment, whose CheckoutViewModel
 * state drives what this tab displays. A field edit or switch change goes first into the
 * LocationPickerViewModel. It is then sent as a copied AddressDetailsItem to the address-selected
 * callback, which by default passes it to the parent view model, and the resulting checkout state
 * comes back through bindAddress. Watchers and switch listeners are kept in fields so bindAddress
 * can write values without firing them again. A picker activity started through mapLauncher
 * returns an address that goes to both view models and to prefs, while bindError shows validation
 * messages for the tab index sent by an error LiveData.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.convertToJson
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.invisible
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.setCheckedSilent
import ua.raldara.delivery.core.extensions.setTextSilent
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutDeliveryTabBinding
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.ManualAddressChangeBottomDialog
import ua.raldara.delivery.presentation.ui.main.locationPicker.LocationPickerActivity
import ua.raldara.delivery.presentation.ui.main.locationPicker.LocationPickerViewModel
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.toLocationPicker2SelectedAddress
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.location.LatLng

class CheckoutDeliveryTabFragment : BaseFragment<CheckoutDeliveryTabBinding>() {

    /**
     * Resolved on every access, so it is usable only while attached to a parent; a parent of any
     * other type makes the cast throw.
     */
    private val checkout: CheckoutFragment get() = requireParentFragment() as CheckoutFragment
    /**
     * Default used when the fragment is not built through newInstance; newInstance replaces it.
     * Map results, manual clears and every field edit end in this callback.
     */
    private var onAddressSelectedListener: ((AddressDetailsItem) -> Unit)? = { parentViewModel.onAddressSelected(it) }
    /**
     * Stays null unless newInstance sets it; onViewCreated then observes the parent adapter's
     * error LiveData instead.
     */
    private var errorState: LiveData<Int>? = null
    /**
     * Called by openMapOrShowError when there is no checkout state yet or the user is not
     * authorized, instead of opening the map.
     */
    private var validationError: (() -> Unit)? = { checkout.showContactsRequired() }
    /**
     * The Koin delegate is created on the parent fragment, so this reads the view model held by
     * the parent, not a separate instance for the tab.
     */
    internal val parentViewModel: CheckoutViewModel
        get() = requireParentFragment().viewModel<CheckoutViewModel>().value

    /**
     * Scoped to this fragment; its address is the one updateAddress edits and getRealAddress
     * prefers.
     */
    private val locationViewModel: LocationPickerViewModel by viewModel()

    private val stateLiveData: LiveData<CheckoutState>
        get() = parentViewModel.currentState
    /**
     * Listeners and watchers are kept so setCheckedSilent and setTextSilent in bindAddress can
     * bypass them while writing state into the views.
     */
    private var privateHouseSwitcherListener : CompoundButton.OnCheckedChangeListener? = null
    private var noIntercomSwitcherListener : CompoundButton.OnCheckedChangeListener? = null
    private var courierCommentTextWatcher : TextWatcher? = null
    private var floorTextWatcher : TextWatcher? = null
    private var apartmentTextWatcher : TextWatcher? = null
    private var entranceTextWatcher : TextWatcher? = null
    private var intercomTextWatcher : TextWatcher? = null
    /**
     * Must be registered in onCreate, because the Activity Result API only accepts registration
     * before the fragment is started.
     */
    private lateinit var mapLauncher: ActivityResultLauncher<Intent>

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutDeliveryTabBinding {
        return CheckoutDeliveryTabBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no parcel under "address-result", nothing changes. Otherwise the callback runs
        // first, then the picker state is updated, and the prefs entry is saved with the picker's
        // city id, else the checkout's selected city, else an empty string.
        mapLauncher = createStartActivityFoResultLauncher { intent ->
            val address = intent?.extras?.let {
                BundleCompat.getParcelable(it, "address-result", AddressDetailsItem::class.java)
            }
            address?.let { address ->
                logUnlimited("===CheckoutDeliveryTabFragment->onCreate->address selected from map ${address.convertToJson()}")
                onAddressSelected(address)
                locationViewModel.onAddressUpdated(address)
                val cityId = locationViewModel.currentStateValue.cityId
                    ?: stateLiveData.value?.selectedCityId.orEmpty()
                parentViewModel.setNewAddressToPrefs(address.toLocationPicker2SelectedAddress(cityId))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission of checkout state rebinds all fields, switches, hints and errors.
        stateLiveData.observe(viewLifecycleOwner) {
            bindAddress(it)
        }
        // The shown address is the picker's, which bindAddress updates from checkout's state afterwards.
        locationViewModel.currentState.observe(viewLifecycleOwner) { stateLiveData.value?.let(::bindAddress) }
        // errorState, the listeners and validationError are set by newInstance and are not kept in
        // the saved state. A fragment restored by the system takes the same ones from the parent
        // checkout.
        (errorState ?: checkout.tabsAdapter?.errorLiveData)?.observe(viewLifecycleOwner){
            bindError(it)
        }
    }


    /**
     * Runs once per view; bindAddress reuses the watchers and listeners stored here.
     */
    override fun CheckoutDeliveryTabBinding.setupLayout() {
        // Tapping the field opens the picker with its dialog flag on; the end icon below opens it
        // with the flag off.
        deliveryAddress.onSingleClick {
            openMapOrShowError(true)
        }
        deliveryAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Fires on any text change, including bindAddress's setText. Index -1 turns off the
            // tab-0 checks, so the choose-address and detail errors clear, but a zone or house
            // error can still show because -1 is not 1.
            override fun afterTextChanged(p0: Editable?) {
                bindError(-1)
            }
        })
        deliveryAddressLayout.setEndIconOnClickListener { openMapOrShowError(false) }
        // Each detail watcher follows the same order: picker view model, clear that field's error,
        // then push a copy of the picker address. With no picker address, the typed value stays
        // only in the picker state.
        apartmentTextWatcher = apt.doAfterTextChanged {
            locationViewModel.onApartmentUpdated(it.toString())
            aptLayout.isErrorEnabled = false
            updateAddress { addressDetailsItem -> addressDetailsItem.copy(apt = it.toString()) }
        }
        entranceTextWatcher = entrance.doAfterTextChanged {
            locationViewModel.onEntranceUpdated(it.toString())
            entranceLayout.isErrorEnabled = false
            updateAddress { addressDetailsItem ->
                addressDetailsItem.copy(
                    entrance = it.toString()
                )
            }
        }
        intercomTextWatcher = intercom.doAfterTextChanged {
            locationViewModel.onIntercomUpdated(it.toString())
            intercomLayout.isErrorEnabled = false
            updateAddress { addressDetailsItem ->
                addressDetailsItem.copy(
                    intercomCode = it.toString()
                )
            }
        }
        courierCommentTextWatcher = courierComment.doAfterTextChanged {
            parentViewModel.onCourierCommentChanged(it.toString())
        }
        // Hides the intercom field only. The private-house switch below also hides floor and
        // first-line details and sets noIntercomCode to the same value.
        noIntercomSwitcherListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            updateIntercomVisibility(isChecked)
            locationViewModel.onNoIntercomUpdated(isChecked)
            updateAddress { addressDetailsItem -> addressDetailsItem.copy(noIntercomCode = isChecked) }
        }
        noIntercom.setOnCheckedChangeListener(noIntercomSwitcherListener)
        privateHouseSwitcherListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            updateIntercomVisibility(isChecked)
            updatePrivateHouseVisibility(isChecked)
            locationViewModel.onPrivateHouseUpdated(isChecked)
            updateAddress { addressDetailsItem ->
                addressDetailsItem.copy(
                    noIntercomCode = isChecked,
                    isPrivateHouse = isChecked
                )
            }
        }
        privateHouseSwitch.setOnCheckedChangeListener(privateHouseSwitcherListener)
        // No reference to this listener is kept, so bindAddress never writes this switch; its
        // value only flows out.
        saveToAddressBook.setOnCheckedChangeListener { _, isChecked ->
            locationViewModel.onSaveToAddressBookUpdated(isChecked)
            updateAddress { addressDetailsItem ->
                addressDetailsItem.copy(
                    saveToAddressBook = isChecked
                )
            }
        }
        floorTextWatcher = floor.doAfterTextChanged {
            locationViewModel.onFloorUpdated(it.toString())
            floorLayout.isErrorEnabled = false
            updateAddress { addressDetailsItem -> addressDetailsItem.copy(floor = it.toString()) }
        }
    }

    // Uses the picker address unless it differs from the selected saved address; then prefers the
    // address from prefs, and falls back to the checkout address if the picker one has no street.
    private fun getRealAddress(): AddressDetailsItem? {
        val address = locationViewModel.currentStateValue.addressDetailsItem
        val selectedAddressInList = stateLiveData.value?.savedAddresses?.find { it.isSelected }
        // With no selected saved address and no picker address, both sides are null, the check is
        // skipped and null is returned.
        if (selectedAddressInList?.address != address?.format()) {
            parentViewModel.getAddressFromPrefs(false)?.let { return it }
            if (address?.fullAddress.orEmpty().isBlank() && address?.street.orEmpty().isBlank()) {
                if (stateLiveData.value?.deliveryAddressDetails?.fullAddress.orEmpty().isBlank() &&
                    stateLiveData.value?.deliveryAddressDetails?.street.orEmpty().isBlank())
                    return parentViewModel.getAddressFromPrefs(false)
                return stateLiveData.value?.deliveryAddressDetails
            }
        }
        return address
    }

    /**
     * True only when selectedCityId is exactly "51"; bindError uses it to decide whether a missing
     * delivery zone code is an error.
     */
    private fun CheckoutState.isKyivRegion() = selectedCityId == "51"

    /**
     * The intercom field shows only when the passed flag and both switches are all off. Hiding it
     * while it has focus also hides the keyboard.
     */
    private fun updateIntercomVisibility(checked: Boolean) = binding?.apply {
        if (!checked && !noIntercom.isChecked && !privateHouseSwitch.isChecked) {
            intercomLayout.visible()
        } else {
            if (intercom.isFocused || intercomLayout.isFocused) hideKeyboard()
            intercomLayout.invisible()
        }
        updateAddressSecondLineVisibility()
    }

    /**
     * Private house removes the first detail line, the floor and the switch container, then
     * rechecks the second detail line.
     */
    private fun updatePrivateHouseVisibility(checked: Boolean) = binding?.apply {
        if(checked) {
            firstAddressDetailContainer.gone()
            floorLayout.gone()
            addressDetailSwitcherContainer.gone()
        } else {
            firstAddressDetailContainer.visible()
            floorLayout.visible()
            addressDetailSwitcherContainer.visible()
        }
        updateAddressSecondLineVisibility()
    }

    /**
     * The second detail line is removed only when both the private-house and the no-intercom
     * switches are on.
     */
    private fun updateAddressSecondLineVisibility() = binding?.apply {
        if(privateHouseSwitch.isChecked && noIntercom.isChecked)
            secondAddressDetailContainer.gone()
        else
            secondAddressDetailContainer.visible()
    }

    private fun openMapOrShowError(withDialog: Boolean) {
        val currentState = stateLiveData.value
        if(currentState == null || !currentState.isAuthorized) validationError?.invoke()
        else {
            val realAddress = getRealAddress()
            // Manual entry counts when the real address, the checkout address or the picker
            // address is marked as manual.
            if ((realAddress?.isManualEnter
                    ?: false) || (stateLiveData.value?.deliveryAddressDetails?.isManualEnter ?: false) || locationViewModel.currentStateValue.addressDetailsItem?.isManualEnter == true
            ) {
                // The first action keeps only the old location, clears the prefs address and sends
                // that empty address on. The second opens the picker with the change screen.
                ManualAddressChangeBottomDialog.getInstance(
                    {
                        val clearedAddress = AddressDetailsItem.empty().copy(location = realAddress?.location)
                        logUnlimited("===CheckoutDeliveryTabFragment->openMapOrShowError->manual edin clear result address = ${clearedAddress.convertToJson()}")
                        parentViewModel.clearDeliveryAddressPrefs()
                        onAddressSelected(clearedAddress)
                    },
                    {
                        openMapActivity(withChangeScreen = true)
                    }
                ).show(childFragmentManager)
            } else {
                openMapActivity(withDialog)
            }
        }
    }

    /**
     * No caller here passes clearAddress, so the second branch runs. Its start point is the
     * checkout address location, or the region center when that location is null or empty.
     */
    private fun openMapActivity(withDialog: Boolean = false, clearAddress: Boolean = false, withChangeScreen: Boolean = false) {
        if(clearAddress) {
            mapLauncher.launch(LocationPickerActivity.newIntent(requireContext(), openDialog = withDialog))
        } else {
            val state = stateLiveData.value
            var location: LatLng? = state?.deliveryAddressDetails?.location
            if (location == null || location.isEmpty) location = state?.regionCenter
            mapLauncher.launch(
                LocationPickerActivity.newIntent(
                    requireContext(),
                    location,
                    state?.selectedCityId, null, state?.selectedCity, getRealAddress(), withDialog, withChangeScreen)
            )
        }
    }

    /**
     * Edits are applied to the picker's address, not to the checkout one, and nothing is sent
     * while the picker has no address.
     */
    private fun updateAddress(updateAction: (addressDetails: AddressDetailsItem) -> AddressDetailsItem) {
        locationViewModel.currentStateValue.addressDetailsItem?.let {
            onAddressSelectedListener?.invoke(updateAction(it))
        }
    }

    private fun bindAddress(checkoutState: CheckoutState) = binding?.apply {
        val realAddress = getRealAddress()
        // Manual entries show the courier form. Otherwise format() is shown, falling back to
        // fullAddress when blank; for example, a blank format() and a fullAddress of "X" show "X".
        val formatted = if (realAddress?.isManualEnter == true) realAddress.getCourierAddress()
            else realAddress?.format().orEmpty().ifBlank { realAddress?.fullAddress.orEmpty() }

        deliveryAddress.setText(formatted)
        // An empty field turns its error off unless that error is the choose-address message, so
        // that message survives rebinding.
        if(deliveryAddress.text?.isEmpty() == true && deliveryAddressLayout.error != getString(R.string.checkout_choose_address)) {
            deliveryAddressLayout.isErrorEnabled = false
        }
        courierCommentLayout.visible()
        // Silent writes keep the watchers from sending these values straight back as edits.
        courierComment.setTextSilent(checkoutState.courierComment, courierCommentTextWatcher)
        apt.setTextSilent(checkoutState.deliveryAddressDetails?.apt ?: "", apartmentTextWatcher)
        entrance.setTextSilent(checkoutState.deliveryAddressDetails?.entrance ?: "", entranceTextWatcher)
        floor.setTextSilent(checkoutState.deliveryAddressDetails?.floor ?: "", floorTextWatcher)
        intercom.setTextSilent(checkoutState.deliveryAddressDetails?.intercomCode ?: "", intercomTextWatcher)

        // When the checkout has no address details, each switch keeps its current position rather
        // than being reset.
        noIntercom.setCheckedSilent(
            checkoutState.deliveryAddressDetails?.noIntercomCode ?: noIntercom.isChecked,
            noIntercomSwitcherListener)
        updateIntercomVisibility(checkoutState.deliveryAddressDetails?.noIntercomCode ?: noIntercom.isChecked)

        privateHouseSwitch.setCheckedSilent(
            checkoutState.deliveryAddressDetails?.isPrivateHouse ?: privateHouseSwitch.isChecked,
            privateHouseSwitcherListener)
        updatePrivateHouseVisibility(checkoutState.deliveryAddressDetails?.isPrivateHouse ?: privateHouseSwitch.isChecked)
        // Keeps the picker in step with checkout: a differing checkout address replaces the
        // picker's, and a null one resets it. A change to the picker state triggers the observer
        // in onViewCreated, which rebinds again.
        if(checkoutState.deliveryAddressDetails != locationViewModel.currentStateValue.addressDetailsItem)
            checkoutState.deliveryAddressDetails?.let { locationViewModel.onAddressUpdated(it) }
        if(checkoutState.deliveryAddressDetails == null)
            locationViewModel.onAddressUpdated()
        bindDeliveryEstimation(checkoutState)
        clearError(checkoutState)
    }

    /**
     * Only turns errors off, never on. Checks run against the checkout address, except the zone
     * and house checks, which read the picker's address.
     */
    private fun clearError(checkoutState: CheckoutState) {
        binding?.run {
            val locationAddressDetailsState = locationViewModel.currentStateValue.addressDetailsItem
            // Case one: a manual entry with a non-empty full address. Case two: a formatted
            // checkout address, a zone code, a house part found in the full address and a
            // non-empty house.
            if((checkoutState.deliveryAddressDetails?.isManualEnter ?: false) && !checkoutState.deliveryAddressDetails?.fullAddress.isNullOrEmpty()) {
                logUnlimited("===CheckoutDeliveryTabFragment->clearError->cleared 1 ")
                deliveryAddressLayout.isErrorEnabled = false
            } else if(checkoutState.deliveryAddressDetails?.format().orEmpty().isNotEmpty() &&
                locationViewModel.currentStateValue.addressDetailsItem?.deliveryZoneCode.orEmpty().isNotBlank() &&
                locationAddressDetailsState?.fullAddress.orEmpty().getHousePart().isNotEmpty() &&
                locationAddressDetailsState?.house.orEmpty().isNotEmpty()) {
                logUnlimited("===CheckoutDeliveryTabFragment->clearError->cleared 2 deliveryZoneCode = ${locationViewModel.currentStateValue.addressDetailsItem?.deliveryZoneCode}")
                deliveryAddressLayout.isErrorEnabled = false
            }
            if(!checkoutState.deliveryAddressDetails?.entrance.isNullOrEmpty()) {
                entranceLayout.isErrorEnabled = false
            }
            if(!checkoutState.deliveryAddressDetails?.apt.isNullOrEmpty()) {
                aptLayout.isErrorEnabled = false
            }
            if(!checkoutState.deliveryAddressDetails?.floor.isNullOrEmpty()) {
                floorLayout.isErrorEnabled = false
            }
            if(!checkoutState.deliveryAddressDetails?.intercomCode.isNullOrEmpty()) {
                intercomLayout.isErrorEnabled = false
            }
        }
    }

    private fun bindDeliveryEstimation(checkoutState: CheckoutState) = binding?.apply {
        // A null estimate counts as 0. The hint needs a positive estimate, the Now time type and
        // an address.
        val needToShowEstimatedTime: Boolean =
            (checkoutState.estimatedDeliveryTime ?: 0) > 0
                    && checkoutState.selectedDeliveryTimeType == DeliveryTimeType.Now
                    && checkoutState.deliveryAddressDetails != null

        deliveryIntervalHint.visibility = if (needToShowEstimatedTime) View.VISIBLE else View.GONE
        // The no-delivery error shows only when the street is non-empty, the time was estimated
        // and no estimate came back. For example, street "A" with deliveryTimeEstimated true and a
        // null time shows it.
        val shouldHideNoDeliveryError: Boolean = checkoutState.deliveryAddressDetails?.street?.isNotEmpty() != true || (
            !checkoutState.deliveryTimeEstimated || checkoutState.estimatedDeliveryTime != null
        )
        noDeliveryError.visibility = if (shouldHideNoDeliveryError) View.GONE else View.VISIBLE

        if (needToShowEstimatedTime)
            deliveryIntervalHint.text = getString(
                R.string.checkout_delivery_estimate_time,
                checkoutState.formatEstimatedDeliveryTime(
                    requireContext()
                )
            )
    }

    /**
     * Shared entry for the map result and for the manual-clear dialog action.
     */
    internal fun onAddressSelected(addressDetailsItem: AddressDetailsItem) {
        onAddressSelectedListener?.invoke(addressDetailsItem)
    }

    companion object {
        /**
         * Everything here is set as properties, not arguments, so a fragment recreated by the
         * system uses the defaults and the parent's error LiveData.
         */
        fun newInstance(
            onAddressSelected: (addressDetails: AddressDetailsItem) -> Unit,
            errorState: LiveData<Int>,
            validateError: () -> Unit,
        ): CheckoutDeliveryTabFragment {
            return CheckoutDeliveryTabFragment().apply {
                onAddressSelectedListener = onAddressSelected
                this.errorState = errorState
                validationError = validateError
            }
        }
    }

    /**
     * Index 0 means the delivery tab. For the address field the choose-address error wins, then
     * the zone error, then the house error. Index 1 skips the last two.
     */
    internal fun bindError(tabIndex: Int) = binding?.apply {
        val isDeliveryTab = tabIndex == 0
        val showDetailsError = isDeliveryTab && stateLiveData.value?.callback != true
        val addressDetailsItem = getRealAddress()
        // The house comes from the house field when not blank, else it is parsed from the full
        // address; an empty result with an address present shows the house error.
        val parcelableHouse = addressDetailsItem?.house?.takeIf { it.isNotBlank() } ?: addressDetailsItem?.fullAddress.orEmpty().getHousePart()
        val showHouseError = parcelableHouse.isEmpty() && addressDetailsItem != null
            deliveryAddressLayout.error =
                if(isDeliveryTab && addressDetailsItem == null) getString(R.string.checkout_choose_address)
                else if(addressDetailsItem?.deliveryZoneCode == null && tabIndex != 1 && addressDetailsItem != null && stateLiveData.value?.isKyivRegion() == true)
                    getString(R.string.checkout_delivery_zone_error)
                else if(tabIndex != 1 && showHouseError)
                    getString(R.string.error_title_not_find_house)
                else null

        deliveryAddressLayout.hideErrorIfNone()
        // A detail error needs that value empty in the address, the delivery tab with no true
        // callback flag, and an empty view.
        entranceLayout.error = if((addressDetailsItem?.entrance.isNullOrEmpty()) && showDetailsError && entrance.text?.isEmpty() == true) getString(R.string.enter_entrance) else null
        entranceLayout.hideErrorIfNone()
        aptLayout.error = if((addressDetailsItem?.apt.isNullOrEmpty()) && showDetailsError && apt.text?.isEmpty() == true ) getString(R.string.enter_apt) else null
        aptLayout.hideErrorIfNone()
        floorLayout.error = if((addressDetailsItem?.floor.isNullOrEmpty()) && showDetailsError && floor.text?.isEmpty() == true) getString(R.string.enter_floor) else null
        floorLayout.hideErrorIfNone()
        // Without an address the intercom error depends on the switch and the typed text; with one
        // it depends on the address's own noIntercomCode and intercomCode.
        if(addressDetailsItem == null) {
            if(
                binding?.noIntercom?.isChecked == false &&
                binding?.intercom?.text?.toString()?.isEmpty() == true
            )
                intercomLayout.error = if((addressDetailsItem?.intercomCode.isNullOrEmpty()) && showDetailsError) getString(R.string.enter_door_code) else null
            else
                intercomLayout.error = null
        } else {
            intercomLayout.error = if(addressDetailsItem.noIntercomCode || addressDetailsItem.intercomCode.isNotEmpty()) null else {
                if((addressDetailsItem.intercomCode.isNullOrEmpty()) && showDetailsError) getString(R.string.enter_door_code) else null
            }
        }
        intercomLayout.hideErrorIfNone()
    }

    /**
     * Turning error mode off when there is no message also removes the space kept for the error
     * line.
     */
    private fun TextInputLayout.hideErrorIfNone() {
        if (error == null) {
            isErrorEnabled = false
        }
    }
}
