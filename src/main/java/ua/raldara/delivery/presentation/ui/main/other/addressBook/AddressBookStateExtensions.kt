/*
 * Extension functions that derive, validate and format the address book screen's state and the
 * customer addresses shown in it. Each AddressBookState function returns a new state and leaves
 * the receiver unchanged. Most do this with copy() and a few changed fields. Others build a state
 * object and invoke it on the current state, as in GetAddressesLoadingState(showSkeleton)(this).
 * Loaded addresses are split into one default and the rest. Picking a city resets the pickup
 * department and its list. The delivery type decides whether validation needs a pickup department
 * or a courier street address.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import ua.raldara.delivery.R
import ua.raldara.delivery.data.network.models.checkout.CustomAttributeNetworkModel
import ua.raldara.delivery.data.network.models.restaurants.RestaurantsListModel
import ua.raldara.delivery.presentation.mappers.toAddressDetailsItem
import ua.raldara.delivery.presentation.mappers.toAddressItem
import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.tools.findCityId
import ua.raldara.delivery.tools.findSelfGetDepartment
import ua.raldara.delivery.tools.findSelfGetDepartmentId
import ua.raldara.delivery.tools.getCityId
import ua.raldara.delivery.tools.getHouse
import ua.raldara.delivery.view.CustomPhoneEditText

/**
 * Returns null for an empty list. Only the first address with defaultShipping == true becomes the
 * default; any later flagged address stays among the others. The split uses identity (!==), so
 * only that exact instance is removed. Example: [A, B(default), C] gives default B and others [A,
 * C]. With no default, the default is null and the whole list is kept as others.
 */
internal fun List<CustomerAddressModel>.getAddressCartModel(): AddressBookModel? {
    if (isEmpty()) return null
    val defaultAddress = firstOrNull { it.defaultShipping == true }
    return if (defaultAddress != null) {
        val otherItems = filter { it !== defaultAddress }
        AddressBookModel(defaultAddress, otherItems)
    } else AddressBookModel(null, this)
}

/**
 * Each address is mapped to an AddressItem only to read its id. The result is an index into the
 * receiver's order, or -1 when no id matches.
 */
internal fun List<CustomerAddressModel>.findIndexById(id: String): Int {
    val addressesUi = map { it.toAddressItem() }
    return addressesUi.indexOfFirst { it.id == id }
}

/**
 * Returns false for a null receiver, for no attributes, or for a missing shipping_method
 * attribute. Otherwise it returns true only for the exact value "courier_courier".
 */
internal fun CustomerAddressModel?.isDeliveryMethod(): Boolean {
    if (this == null) return false
    if (customAttributes.isEmpty()) return false
    val value = customAttributes.find { it.first == "shipping_method" }?.second as String?
    return value == "courier_courier"
}

/**
 * When a self-pickup department name is stored, the result is "department, city". Otherwise it
 * joins street, house, labelled entrance, labelled apartment and city, and skips empty parts. The
 * city is also skipped when the street already starts with it. Example: street "Kyiv, Main St",
 * house "5", city "Kyiv" gives "Kyiv, Main St, 5".
 */
internal fun CustomerAddressModel.getUIAddressForDefaultAddress(context: Context): String {
    val selectedDepartment = customAttributes.findSelfGetDepartment()
    return if (!selectedDepartment.isNullOrEmpty()) {
        selectedDepartment.plus(", $city")
    } else {
        val addressUI = toAddressDetailsItem()
        buildString {
            append(addressUI.street)
            // The house comes from the model's own getHouse(), not from the mapped
            // AddressDetailsItem.
            val house = this@getUIAddressForDefaultAddress.getHouse()
            if (!house.isNullOrEmpty()) {
                append(", ${this@getUIAddressForDefaultAddress.getHouse()}")
            }
            if (addressUI.entrance.isNotEmpty()) {
                append(", ")
                append(context.getString(R.string.entrance))
                append(" ")
                append(addressUI.entrance)
            }
            if (addressUI.apt.isNotEmpty()) {
                append(", ")
                append(context.getString(R.string.apartment))
                append(" ")
                append(addressUI.apt)
            }
            if (city.isNotEmpty() && !addressUI.street.startsWith(city)) {
                append(", ")
                append(city)
            }
        }
    }
}

/**
 * Only phone and city are checked here; the address itself is checked by isAddressValid.
 */
internal fun AddressBookState.isRequiredFieldsFilled(): Boolean {
    return !phone.isNullOrEmpty() && !selectedCity.isNullOrEmpty()
}

internal fun AddressBookState.isAddressSelected(): Boolean {
    return selectedAddress != null || selectedDepartment != null
}

/**
 * Builds the attribute list for a self-pickup address. Missing department name, department id or
 * city id become empty strings, and ShippingMethod(true) is always the last entry.
 */
internal fun CustomerAddressModel.getSelfGetAttr(): List<CustomAttributeNetworkModel> {
    return listOf(
        CustomAttributeNetworkModel.SelfGetDepartment(customAttributes.findSelfGetDepartment().orEmpty()),
        CustomAttributeNetworkModel.SelfGetDepartmentId(customAttributes.findSelfGetDepartmentId().orEmpty()),
        CustomAttributeNetworkModel.CityId(customAttributes.findCityId().orEmpty()),
        CustomAttributeNetworkModel.ShippingMethod(true)
    )
}

/**
 * In self-pickup mode only a chosen department is required and its contents are not checked. In
 * courier mode the selected address details must pass their own check.
 */
internal fun AddressBookState.isAddressValid(): Boolean {
    return (isSelfGet && selectedDepartment != null
            || !isSelfGet && selectedAddress.isAddressValid())
}

/**
 * Null is invalid and manual entry is always valid. Otherwise the address needs both street and
 * house, or a non-empty fullAddress. Example: street "Main St" with an empty house and no
 * fullAddress is invalid.
 */
internal fun AddressDetailsItem?.isAddressValid(): Boolean {
    this ?: return false

    return if (isManualEnter) {
        true
    } else {
        (street.isNotEmpty() && house.isNotEmpty()) ||
                !fullAddress.isNullOrEmpty()
    }
}

internal fun CustomPhoneEditText.setupOnEndIconClearClick(onEndClick: () -> Unit) {
    // The clear icon shows only after the field loses focus while it holds text, and gaining focus
    // hides it. The icon, its drawable and its click listener are set again on each qualifying
    // focus loss.
    this.setOnFocusChangeListener { view, hasFocus ->
        val isShowWithClearEndIcon = !hasFocus && !this.editText.text.isNullOrEmpty()
        this.editLayout.setEndIconVisible(isShowWithClearEndIcon)
        if (isShowWithClearEndIcon) {
            this.editLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            this.editLayout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_cross)
            this.editLayout.setEndIconOnClickListener {
                onEndClick()
            }
        }
    }
}

/**
 * Either a department or address details are filled, never both. A department id attribute
 * produces a department item and null details; without one, the details are mapped and the
 * department is null. The region code comes from the first settlement matching by city id or by
 * city name. It is null when settlements is null or nothing matches.
 */
internal fun CustomerAddressModel.appendCityAndRegion(settlements: List<ShippingSettlementModel>?): ChangeEditAddressState {
    val department = customAttributes.findSelfGetDepartmentId()?.let {
        AddressItem(it, address = customAttributes.findSelfGetDepartment().orEmpty())
    }
    val regionCode = settlements?.firstOrNull { it.id == getCityId() || it.value == city }?.region?.code
    return ChangeEditAddressState(department, this, if (department == null) toAddressDetailsItem() else null, regionCode)
}

internal fun AddressBookState.addressesLoadingState(showSkeleton: Boolean) = GetAddressesLoadingState(showSkeleton)(this)

/**
 * A null or empty list gives an empty AddressBookModel and addressIsEmpty = true. Both the
 * skeleton and the progress indicator are turned off.
 */
internal fun AddressBookState.addressesLoadedState(addresses: List<CustomerAddressModel>?) = copy(
    showSkeleton = false,
    showProgress = false,
    addressBook = addresses.orEmpty().getAddressCartModel() ?: AddressBookModel(null, listOf()),
    addressIsEmpty = addresses.isNullOrEmpty()
)

/** The default address's city preselects the city of a new address. */
internal fun AddressBookState.selectedAddressState(address: AddressItem) = copy(selectedCity = address.city, cityEditing = false)

internal fun AddressBookState.selectedAddressState(address: AddressDetailsItem) = SelectedAddressUpdate(address)(this)

/**
 * Without a city, selectedCity and selectedCityId are cleared but the previous regionCode is kept.
 * The pickup list and the chosen department are always cleared, since they belong to the old city.
 */
internal fun AddressBookState.noCitySelectedState(city: ShippingSettlementModel? = null) = copy(
    selectedCity = city?.value,
    selectedCityId = city?.id,
    regionCode = city?.region?.code ?: regionCode,
    cityEditing = false,
    selfGetAddresses = null,
    selectedDepartment = null
)

/**
 * Same reset as noCitySelectedState, with the given city filled in.
 */
internal fun AddressBookState.citySelectedState(city: ShippingSettlementModel) = noCitySelectedState(city)

/**
 * Each getter builds a new value on every read. The copy-based ones only flip flags; the rest pass
 * the current state to a constructor.
 */
internal val AddressBookState.deleteAddressStartState get() = DeleteAddressStartedState(this)
internal val AddressBookState.deleteAddressSuccessState get() = copy(showProgress = false)
internal val AddressBookState.makeAddressDefaultStartState get() = copy(showProgress = true)
internal val AddressBookState.makeAddressDefaultSuccessState get() = copy(showProgress = false)
internal val AddressBookState.changeIsEditState get() = ChangeIsEditState(this)
internal val AddressBookState.editAddressStartState get() = EditAddressStartedState(this)
internal val AddressBookState.editAddressSuccessState get() = EditAddressSavedState(this)
internal val AddressBookState.addAddressStartState get() = AddAddressSavingState(this)
internal val AddressBookState.addAddressSuccessState get() = AddAddressSavedState(this)
internal val AddressBookState.getSettlementCityStartState get() = copy(cityEditing = true)
internal val AddressBookState.clearUpdatedState get() = ClearUpdatedState(this)
/**
 * Clears both kinds of selection but keeps selectedAddressId.
 */
internal val AddressBookState.clearSelectedAddressState get() = copy(selectedAddress = null, selectedDepartment = null)
internal val AddressBookState.phoneAndAddressInvalidState get() = copy(phoneError = true, addressError = true)
internal val AddressBookState.addressInvalidState get() = copy(addressError = true)
internal val AddressBookState.phoneInvalidState get() = copy(phoneError = true)

/**
 * Resets the form for a new address. City, region, delivery type and the loaded lists are kept, so
 * the user's city choice carries over.
 */
internal val AddressBookState.newAddressState
    get() = copy(
        isAddressUpdated = false,
        isEdit = null,
        cityEditing = false,
        selectedAddress = null,
        selectedAddressId = null,
        selectedDepartment = null,
        phone = null,
        addressTitle = null,
        isDefaultShipping = null,
        phoneError = false,
        addressError = false
    )

internal fun AddressBookState.addressEditChangedState(editState: ChangeEditAddressState) = editState(this)

internal fun AddressBookState.departmentDeliveryFailedState(editState: ChangeEditAddressState) = editState(this)

/**
 * editState is applied first, then the pickup list is replaced with the mapped restaurants. Any
 * list that editState set is therefore overwritten, and progress always ends.
 */
internal fun AddressBookState.departmentDeliveryAddressesLoadedState(
    editState: ChangeEditAddressState? = null,
    addresses: RestaurantsListModel
) = (editState?.invoke(this) ?: this).copy(
    showProgress = false,
    selfGetAddresses = addresses.restaurants.map { it.toAddressItem() }
)

/** A city picked from the list also fills the id of the typed-in name. */
internal fun AddressBookState.settlementCitySuccessState(cities: List<ShippingSettlementModel>) = copy(
    citySuggestions = cities,
    selectedCityId = selectedCityId ?: cities.firstOrNull { it.value == selectedCity }?.id
)

/**
 * Editing the phone clears only the phone error.
 */
internal fun AddressBookState.phoneState(phone: String) = copy(phone = phone, phoneError = false)

internal fun AddressBookState.titleState(title: String) = copy(addressTitle = title)

/**
 * Choosing a department clears the address error.
 */
internal fun AddressBookState.departmentSelectedState(address: AddressItem) =
    copy(selectedDepartment = address, addressError = false)

/**
 * The current city is kept; only when none is set does the default city's value fill it. Both
 * error flags are cleared on every switch.
 */
internal fun AddressBookState.deliveryTypeState(isSelfGet: Boolean) = copy(
    isSelfGet = isSelfGet,
    selectedCity = selectedCity ?: defaultCity?.value,
    phoneError = false,
    addressError = false
)

/**
 * When nothing is selected the edit starts from AddressDetailsItem.empty(). Entering an intercom
 * code or a comment therefore creates selectedAddress, even in self-pickup mode.
 */
private fun AddressBookState.withAddress(update: AddressDetailsItem.() -> AddressDetailsItem) =
    copy(selectedAddress = (selectedAddress ?: AddressDetailsItem.empty()).update())

internal fun AddressBookState.interComeCodeState(code: String) = withAddress { copy(intercomCode = code) }

internal fun AddressBookState.commentState(comment: String) = withAddress { copy(comment = comment) }

internal fun AddressBookState.noIntercomCodeState(noIntercomCode: Boolean) =
    withAddress { copy(noIntercomCode = noIntercomCode) }

/**
 * A null region code keeps the current one instead of clearing it.
 */
internal fun AddressBookState.regionSuccessState(regionCode: String?) = copy(regionCode = regionCode ?: this.regionCode)

internal fun AddressBookState.isDefaultShippingState(isDefault: Boolean) = copy(isDefaultShipping = isDefault)

/**
 * The receiver is ignored and the given state is returned whole.
 */
internal fun AddressBookState.addressBookStateUpdate(state: AddressBookState) = state
