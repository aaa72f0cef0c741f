/*
 * Edits one delivery address held in the AddressBookViewModel, which is shared across the address
 * navigation graph. Data moves in a loop: each input's watcher pushes edits into the view model,
 * and every state emission is drawn back through processState. The bind methods write text with
 * setTextSilent and the same stored watcher, so drawing state does not come back as a new edit.
 * Street and house are chosen in LocationSearchBottomDialog or in LocationPickerActivity (started
 * through mapLauncher), and both hand their result to viewModel.updateSelectedAddress.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook.addressEdit

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.IntentCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.navigation.koinNavGraphViewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.afterTextChangedDelayed
import ua.raldara.delivery.core.extensions.filterStartSpace
import ua.raldara.delivery.core.extensions.invisible
import ua.raldara.delivery.core.extensions.isVisibleOnScreen
import ua.raldara.delivery.core.extensions.removeCountryCode
import ua.raldara.delivery.core.extensions.scrollToView
import ua.raldara.delivery.core.extensions.setTextSilent
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AddressEditDeliveryScreenBinding
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.locationPicker.LocationPickerActivity
import ua.raldara.delivery.presentation.ui.main.locationPicker.LocationSearchBottomDialog
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookState
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookViewModel
import ua.raldara.delivery.presentation.ui.main.other.addressBook.setupOnEndIconClearClick
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.showValidationError

class AddressDeliveryFragment : BaseFragment<AddressEditDeliveryScreenBinding>() {

    companion object {
        fun getInstance(): Fragment {
            return AddressDeliveryFragment()
        }
    }

    /**
     * Scoped to nav_graph_address, so this fragment and other destinations in that graph see the
     * same state instance.
     */
    private val viewModel by koinNavGraphViewModel<AddressBookViewModel>(R.id.nav_graph_address)

    /**
     * The watchers are kept so the bind methods can pass them to setTextSilent. They stay null
     * until setupLayout assigns them.
     */
    private var cityTextWatcher: TextWatcher? = null
    private var entranceTextWatcher: TextWatcher? = null
    private var apartmentTextWatcher: TextWatcher? = null
    private var floorTextWatcher: TextWatcher? = null
    private var intercomTextWatcher: TextWatcher? = null
    private var commentTextWatcher: TextWatcher? = null
    private var phoneTextWatcher: TextWatcher? = null
    private var addressTitleTextWatcher: TextWatcher? = null

    /**
     * Assigned in onCreate. openMap uses it, so a map can only be opened after onCreate has run.
     */
    private lateinit var mapLauncher: ActivityResultLauncher<Intent>

    /**
     * City input has three paths. Typed text reaches onCityInputChanged through
     * afterTextChangedDelayed with 500, a picked dropdown row is sent by its position, and a tap
     * asks for settlements that match the current text.
     */
    private fun setupCity() = binding?.apply {
        cityTextWatcher = city.afterTextChangedDelayed(500) {
            viewModel.onCityInputChanged(it)
        }

        city.setOnItemClickListener { _, _, position, _ ->
            viewModel.onDeliveryCitySelected(position)
        }

        city.onSingleClick {
            viewModel.getSettlementCity(city.text.toString())
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = AddressEditDeliveryScreenBinding.inflate(
        inflater
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback reads the "address-result" parcelable. A null intent or a missing extra
        // leaves the selected address unchanged.
        mapLauncher =
            createStartActivityFoResultLauncher { data: Intent? ->
                val address =
                    data?.let { IntentCompat.getParcelableExtra(it, "address-result", AddressDetailsItem::class.java) }
                address?.let { viewModel.updateSelectedAddress(it) }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so no state is drawn
        // into a destroyed binding.
        viewModel.currentState.observe(
            viewLifecycleOwner
        ) {
            processState(it)
        }
    }

    override fun AddressEditDeliveryScreenBinding.setupLayout() {
        setupCity()
        // The clear icon resets the stored phone to an empty string, as well as clearing the
        // field.
        phone.setupOnEndIconClearClick {
            viewModel.updatePhoneSelectedAddress("")
        }
        phone.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Entrance, apartment, floor, intercom and comment each send their full text on every
        // change. filterStartSpace is applied to each of them, but not to the phone field.
        entranceTextWatcher = entrance.doAfterTextChanged {
            viewModel.updateEntranceSelectedAddress(
                it.toString()
            )
        }
        entrance.filterStartSpace()

        apartmentTextWatcher = apt.doAfterTextChanged {
            viewModel.updateAptSelectedAddress(
                it.toString()
            )
        }
        apt.filterStartSpace()

        floorTextWatcher = floor.doAfterTextChanged {
            viewModel.updateFloorSelectedAddress(
                it.toString()
            )
        }
        floor.filterStartSpace()

        phoneTextWatcher = phone.editText.doAfterTextChanged {
            viewModel.updatePhoneSelectedAddress(
                it.toString()
            )
        }

        // The title watcher maps a null Editable to "" so the view model never receives the string
        // "null".
        addressTitleTextWatcher = addressName.doAfterTextChanged {
            viewModel.updateAddressTitle(
                it?.toString() ?: ""
            )
        }
        addressName.filterStartSpace()

        intercomTextWatcher = intercom.doAfterTextChanged {
            viewModel.updateInterComeCode(
                it.toString()
            )
        }
        intercom.filterStartSpace()

        // A checked switch means there is no intercom code. The code field is hidden with
        // invisible, so it keeps its space. Focus and the keyboard are dropped only if that field
        // was focused.
        intercomSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (intercom.hasFocus()) {
                    intercom.clearFocus()
                    hideKeyboard()
                }
                intercomLayout.invisible()
            } else {
                intercomLayout.visible()
            }
            viewModel.updateNoIntercomCode(isChecked)
        }

        comment.filterStartSpace()
        commentTextWatcher = comment.doAfterTextChanged {
            viewModel.updateComment(
                it.toString()
            )
        }

        defaultAddressSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateIsDefaultShipping(isChecked)
        }

        // Losing focus turns the title back into a read-only label. The caret moves to the start,
        // focus is disabled, the null keyListener blocks typing, and long text is cut with an
        // ellipsis at the end.
        addressName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                addressName.setSelection(0)
                addressName.isFocusable = false
                addressName.isFocusableInTouchMode = false
                addressName.isActivated = false
                addressName.isSingleLine = true
                addressName.keyListener = null
                addressName.ellipsize = TextUtils.TruncateAt.END
            }
        }

        // A tap makes the title editable again. Assigning inputType gives the field back a key
        // listener after the focus handler cleared it, and ellipsize is turned off while typing.
        addressName.onSingleClick {
            addressName.isFocusable = true
            addressName.isFocusableInTouchMode = true
            addressName.isActivated = true
            addressName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            addressName.isSingleLine = true
            addressName.ellipsize = null
            addressName.requestFocus()
        }
    }

    /**
     * A null state is ignored. Otherwise every section is redrawn in this order, and validation
     * comes last so its error is not wiped by bindSelectedAddress.
     */
    fun processState(state: AddressBookState?) {
        if (state != null) {
            bindCity(state)
            bindAddressTitle(state)
            bindCitySuggestions(state)
            bindSelectedAddress(state)
            bindValidationErrors(state)
        }
    }

    private fun bindValidationErrors(state: AddressBookState) = binding?.apply {
        // The phone error is hidden whenever state.isSelfGet is true.
        phone.showValidationError(state.phoneError && !state.isSelfGet)
        if (state.addressError) {
            deliveryAddressLayout.error =
                getString(R.string.checkout_choose_address)
            // The screen scrolls only when the address field is off-screen, so an error already in
            // view does not move the page.
            if (!deliveryAddressLayout.isVisibleOnScreen())
                scrollView.scrollToView(deliveryAddressLayout)
        } else {
            deliveryAddressLayout.error = null
        }
    }

    private fun bindCity(state: AddressBookState) = binding?.apply {
        val isCityEditing = state.cityEditing
        // The city text is replaced only when it differs, the selected city is non-empty and the
        // user is not editing. For example, while the user types "Ky" with cityEditing true, the
        // input is left alone.
        if (city.text.toString() != state.selectedCity && !state.selectedCity.isNullOrEmpty() && !isCityEditing) {
            city.setTextSilent(state.selectedCity ?: "", cityTextWatcher)
            city.dismissDropDown()
        }
    }

    private fun bindAddressTitle(state: AddressBookState) = binding?.apply {
        // The title is always rewritten silently. When the field is not focused the caret is reset
        // to 0, so the start of a long title is what stays visible.
        addressName.setTextSilent(
            text = state.addressTitle ?: "", watcher = addressTitleTextWatcher
        )
        if (!addressName.isFocused) {
            addressName.setSelection(0)
        }
    }

    private fun bindCitySuggestions(state: AddressBookState) = binding?.apply {
        // The adapter is replaced on every non-empty emission while resumed, but the popup opens
        // only when the list size changed and the first suggestion is not the selected city. For
        // example, 3 old rows and 5 new ones with a different first id scroll the page and show
        // the dropdown, while 5 and 5 do not.
        if (isResumed && !state.citySuggestions.isNullOrEmpty()) {
            val citySuggestions = state.citySuggestions

            val suggestionList = citySuggestions.map { it.value }
            val cityAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_dropdown_item_1line, suggestionList
            )
            val updateAdapter =
                city.adapter?.count != suggestionList.size && citySuggestions.first().id != state.selectedCityId
            city.setAdapter(cityAdapter)
            if (updateAdapter) {
                scrollView.scrollTo(0, cityLayout.y.toInt())
                city.showDropDown()
                cityLayout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU)
            }
        }
    }

    private fun bindSelectedAddress(state: AddressBookState) = binding?.apply {
        // The address layout error is cleared here and set again at the end if state.addressError
        // holds.
        deliveryAddress.setText(getStreetAndHouse(state))
        deliveryAddressLayout.error = null

        entrance.setTextSilent(state.selectedAddress?.entrance ?: "", entranceTextWatcher)

        apt.setTextSilent(state.selectedAddress?.apt ?: "", apartmentTextWatcher)

        floor.setTextSilent(state.selectedAddress?.floor ?: "", floorTextWatcher)

        intercom.setTextSilent(
            text = state.selectedAddress?.intercomCode ?: "", watcher = intercomTextWatcher
        )
        // Changing isChecked fires the switch listener from setupLayout, which reports the value
        // back to the view model. defaultAddressSwitch behaves the same way.
        intercomSwitch.isChecked = state.selectedAddress?.noIntercomCode ?: false

        comment.setTextSilent(state.selectedAddress?.comment ?: "", commentTextWatcher)

        val phoneCode = getString(R.string.phone_prefix)
        // The phone_prefix string is stripped so the field shows the number without its country
        // code.
        val phoneNumber: String? = state.phone?.removeCountryCode(phoneCode)

        phone.editText.setTextSilent(
            text = phoneNumber ?: "", watcher = phoneTextWatcher
        )

        defaultAddressSwitch.isChecked = state.isDefaultShipping ?: false

        // The listeners are reattached on every emission. The end icon captures this state's city
        // id and region code.
        deliveryAddress.onSingleClick {
            openAutocomplete()
        }
        deliveryAddressLayout.setEndIconOnClickListener {
            openMap(
                state.selectedCityId, state.regionCode
            )
        }

        if (state.addressError) {
            deliveryAddressLayout.error =
                getString(R.string.checkout_choose_address)
        } else {
            deliveryAddress.error = null
        }
    }

    /**
     * Empty parts are dropped and the rest are joined with ", ". Street "Main" and house "5" give
     * "Main, 5", a missing house gives "Main", and both missing give "".
     */
    private fun getStreetAndHouse(state: AddressBookState): String {
        return listOfNotEmpty(
            state.selectedAddress?.street ?: "", state.selectedAddress?.house ?: ""
        ).joinToString()
    }

    private fun listOfNotEmpty(vararg elements: String): List<String> {
        return elements.filter { it.isNotEmpty() }
    }

    /**
     * A null location or null details fall back to the selected address from the current view
     * model state. The picker is opened without a dialog, and withChangeScreen follows
     * isManualEnter, which defaults to false.
     */
    private fun openMap(
        cityId: String?,
        cityCode: String?,
        location: LatLng? = null,
        addressDetails: AddressDetailsItem? = null,
    ) {
        val context = requireContext()
        mapLauncher.launch(
            LocationPickerActivity.newIntent(
                context = context,
                initialLocation = location ?: viewModel.currentStateValue.selectedAddress?.location,
                selectedCityId = cityId,
                selectedCityCode = cityCode,
                addressDetails = addressDetails ?: viewModel.currentStateValue.selectedAddress,
                openDialog = false,
                withChangeScreen = viewModel.currentStateValue.selectedAddress?.isManualEnter ?: false,
            )
        )
    }

    /**
     * Passed to the search dialog as its onOpenMap callback, using the current city id and region
     * code.
     */
    private fun openMapDefaults() {
        openMap(
            cityId = viewModel.currentStateValue.selectedCityId,
            cityCode = viewModel.currentStateValue.regionCode
        )
    }

    /**
     * The dialog is shown in childFragmentManager. A non-null result becomes the selected address,
     * and a non-null no-delivery result opens the map at that address.
     */
    private fun openAutocomplete() {
        LocationSearchBottomDialog.newInstance(
            address = viewModel.currentStateValue.selectedAddress,
            cityId = viewModel.currentStateValue.selectedCityId,
            cityCode = viewModel.currentStateValue.regionCode,
            onOpenMap = ::openMapDefaults,
            onNoDeliveryResultCallback = { it?.let(::onNoDeliverAddressSelected) },
            onResultCallback = { address -> address?.let(viewModel::updateSelectedAddress) }
        ).show(childFragmentManager)
    }

    /**
     * Only the location of the rejected address is passed to the map. The details shown there
     * still come from the currently selected address.
     */
    fun onNoDeliverAddressSelected(address: AddressDetailsItem) {
        openMap(
            cityId = viewModel.currentStateValue.selectedCityId,
            cityCode = viewModel.currentStateValue.regionCode,
            location = address.location
        )
    }
}
