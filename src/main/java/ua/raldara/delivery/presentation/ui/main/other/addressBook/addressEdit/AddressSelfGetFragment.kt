/*
 * Edits a self-pickup address by mirroring the shared AddressBookState into a city autocomplete, a
 * phone field, a pickup-department field and a default-address switch, and by sending user input
 * back to the view model. Each state emission goes through processState, which may first request
 * the department list and then refreshes every view. The city and phone watchers are kept in
 * fields so that text set from state can be passed to setTextSilent along with them. The
 * department is picked in a map activity opened for a result, and the returned int is handed to
 * onDepartmentSelected.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook.addressEdit

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.navigation.koinNavGraphViewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.afterTextChangedDelayed
import ua.raldara.delivery.core.extensions.removeCountryCode
import ua.raldara.delivery.core.extensions.setTextSilent
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AddressEditSelfgetScreenBinding
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookState
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookViewModel
import ua.raldara.delivery.presentation.ui.main.other.addressBook.setupOnEndIconClearClick
import ua.raldara.delivery.presentation.ui.main.other.restaurants.OnMapRestaurantsActivity
import ua.raldara.delivery.tools.showValidationError

class AddressSelfGetFragment : BaseFragment<AddressEditSelfgetScreenBinding>() {

    companion object {
        fun getInstance(): Fragment = AddressSelfGetFragment()
    }

    // Shared with the other address screens of the address navigation graph
    private val viewModel: AddressBookViewModel by koinNavGraphViewModel(R.id.nav_graph_address)

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AddressEditSelfgetScreenBinding.inflate(inflater)

    private lateinit var getDepartmentLauncher: ActivityResultLauncher<Intent>

    private var cityTextWatcher: TextWatcher? = null
    private var phoneTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is created in onCreate, so it already exists when goToDepartment launches
        // it; a returned value of -1 means no department came back, and it is ignored.
        getDepartmentLauncher = createStartActivityFoResultLauncher { data ->
            data?.getIntExtra("department_address", -1).let {
                if (it != -1) viewModel.onDepartmentSelected(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentState.observe(viewLifecycleOwner) { state ->
            processState(state)
        }

    }

    /**
     * Null states are dropped. While a region is known but no self-pickup addresses are loaded,
     * every emission requests them again.
     */
    internal fun processState(state: AddressBookState?) {
        if (state == null) return

        if (state.regionCode != null) {
            if (state.selfGetAddresses.isNullOrEmpty()) {
                viewModel.getDepartmentDeliveryAddresses()
            }
        }

        bindCity(state)
        bindPhone(state)
        bindCitySuggestions(state)
        // The department binding clears the address error before bindValidationErrors runs, so a
        // pending error is shown again right after the clear.
        bindSelectedDepartment(state)
        bindValidationErrors(state)
    }

    private fun bindValidationErrors(state: AddressBookState) = binding?.apply {

        phone.showValidationError(
            state.phoneError && state.isSelfGet,
        )

        if (state.addressError) {
            deliveryAddressLayout.error = getString(R.string.checkout_choose_address)
        } else {
            deliveryAddress.error = null
        }
    }

    /**
     * The city text is overwritten only when the state holds a different, non-empty city and the
     * user is not typing. For example, with the text "Ky", the state "Kyiv" and cityEditing false,
     * the field becomes "Kyiv" and the dropdown closes; with cityEditing true, "Ky" stays.
     */
    private fun bindCity(state: AddressBookState) = binding?.apply {
        val isEditing = state.cityEditing
        val isTextNotEquals = city.text.toString() != state.selectedCity
        val isStateNotEmpty = !state.selectedCity.isNullOrEmpty()
        if (isTextNotEquals && isStateNotEmpty && !isEditing) {
            city.setTextSilent(state.selectedCity.orEmpty(), cityTextWatcher)
            city.dismissDropDown()
        }
    }

    private fun bindPhone(state: AddressBookState) = binding?.apply {
        // A null phone leaves both the phone field and the switch untouched. Otherwise the phone
        // is shown without the phone_prefix country code.
        state.phone ?: return@apply
        val phonePrefix = getString(R.string.phone_prefix)
        phone.editText.setTextSilent(state.phone.removeCountryCode(phonePrefix), phoneTextWatcher)

        // A null default-shipping flag shows as unchecked.
        defaultAddressSwitch.isChecked = state.isDefaultShipping ?: false
    }

    private fun bindCitySuggestions(state: AddressBookState) = binding?.apply {
        // Suggestions are bound only while the fragment is resumed, because the dropdown is opened
        // here.
        if (!isResumed) return@apply
        val citySuggestions = state.citySuggestions
        if (citySuggestions.isNullOrEmpty()) return@apply


        val list = citySuggestions.map { it.value }
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            list
        )
        // The scroll and the dropdown are triggered only when the suggestion count changes. Going
        // from 3 to 5 items opens the dropdown, while 5 to 5 only swaps the adapter. The first
        // list always opens it, since prevSize starts at 0.
        val prevSize = city.adapter?.count ?: 0
        city.setAdapter(adapter)

        if (prevSize != list.size) {
            scrollView.scrollTo(0, cityLayout.y.toInt())
            city.showDropDown()
            cityLayout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU)
        }
    }

    private fun bindSelectedDepartment(state: AddressBookState) = binding?.apply {
        deliveryAddress.setText(state.selectedDepartment?.address ?: "")
        deliveryAddressLayout.error = null
    }

    override fun AddressEditSelfgetScreenBinding.setupLayout() {
        setupCity()

        phone.setupOnEndIconClearClick {
            viewModel.updatePhoneSelectedAddress("")
        }
        phone.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        phoneTextWatcher = phone.editText.afterTextChangedDelayed {
            viewModel.updatePhoneSelectedAddress(it)
        }

        deliveryAddress.onSingleClick {
            // The picker needs a region code, so taps are ignored until one is known.
            if (viewModel.currentStateValue.regionCode != null) {
                goToDepartment()
            }
        }

        defaultAddressSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateIsDefaultShipping(isChecked)
        }
    }

    private fun setupCity() = binding?.apply {
        city.onSingleClick {
            viewModel.getSettlementCity()
        }

        // Typing reaches the view model only after a 500 ms pause.
        cityTextWatcher = city.afterTextChangedDelayed(500L) { text ->
            viewModel.onCityInputChanged.invoke(text)
        }
        // The adapter list keeps the citySuggestions order, so pos indexes that same list.
        city.setOnItemClickListener { _, _, pos, _ ->
            viewModel.onDeliveryCitySelected(pos)
        }
    }

    private fun goToDepartment() {
        // Sends the current department id, which may be null, and the region code to the map
        // screen.
        getDepartmentLauncher.launch(
            OnMapRestaurantsActivity.openForResult(
                requireContext(),
                viewModel.currentStateValue.selectedDepartment?.id,
                viewModel.currentStateValue.regionCode,
            )
        )
    }
}
