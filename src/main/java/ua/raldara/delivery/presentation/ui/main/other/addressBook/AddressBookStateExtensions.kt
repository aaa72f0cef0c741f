package ua.raldara.delivery.presentation.ui.main.other.addressBook

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import ua.raldara.delivery.R
import ua.raldara.delivery.data.network.models.checkout.CustomAttributeNetworkModel
import ua.raldara.delivery.presentation.mappers.toAddressDetailsItem
import ua.raldara.delivery.presentation.mappers.toAddressItem
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.tools.findCityId
import ua.raldara.delivery.tools.findSelfGetDepartment
import ua.raldara.delivery.tools.findSelfGetDepartmentId
import ua.raldara.delivery.tools.getHouse
import ua.raldara.delivery.view.CustomPhoneEditText

/**
 * Returns null for an empty list. The first address marked as default shipping is pulled out.
 * Every other address, including any with the same id, goes into the rest. With no default, all
 * addresses go into the rest.
 */
internal fun List<CustomerAddressModel>.getAddressCartModel(): AddressBookModel? {
    if (isEmpty()) return null
    val defaultAddress = firstOrNull { it.defaultShipping == true }
    return if (defaultAddress != null) {
        val otherItems = filter { it.id != defaultAddress.id }
        AddressBookModel(defaultAddress, otherItems)
    } else AddressBookModel(null, this)
}

/**
 * Returns -1 when no address has this id.
 */
internal fun List<CustomerAddressModel>.findIndexById(id: String): Int {
    val addressesUi = map { it.toAddressItem() }
    return addressesUi.indexOfFirst { it.id == id }
}

internal fun CustomerAddressModel?.isDeliveryMethod(): Boolean {
    if (this == null) return false
    if (customAttributes.isEmpty()) return false
    val value = customAttributes.find { it.first == "shipping_method" }?.second as String?
    return value == "courier_courier"
}

internal fun CustomerAddressModel.getUIAddressForDefaultAddress(context: Context): String {
    val selectedDepartment = customAttributes.findSelfGetDepartment()
    // A self-pickup department takes priority over the street address and is shown as "department,
    // city".
    return if (!selectedDepartment.isNullOrEmpty()) {
        selectedDepartment.plus(", $city")
    } else {
        val addressUI = toAddressDetailsItem()
        buildString {
            append(addressUI.street)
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
            // The city is added only when the street does not already start with it, so a street
            // "Kyiv, Khreshchatyk" with city "Kyiv" is not followed by a second ", Kyiv".
            if (city.isNotEmpty() && !addressUI.street.startsWith(city)) {
                append(", ")
                append(city)
            }
        }
    }
}

internal fun AddressBookState.isRequiredFieldsFilled(): Boolean {
    return !phone.isNullOrEmpty() && !selectedCity.isNullOrEmpty()
}

internal fun AddressBookState.isAddressSelected(): Boolean {
    return selectedAddress != null || selectedDepartment != null
}

internal fun CustomerAddressModel.getSelfGetAttr(): List<CustomAttributeNetworkModel> {
    // Missing attribute values are sent as empty strings, not null.
    return listOf(
        CustomAttributeNetworkModel.SelfGetDepartment(customAttributes.findSelfGetDepartment().orEmpty()),
        CustomAttributeNetworkModel.SelfGetDepartmentId(customAttributes.findSelfGetDepartmentId().orEmpty()),
        CustomAttributeNetworkModel.CityId(customAttributes.findCityId().orEmpty()),
        CustomAttributeNetworkModel.ShippingMethod(true)
    )
}

/**
 * Self-pickup needs a department. Courier delivery needs a valid address.
 */
internal fun AddressBookState.isAddressValid(): Boolean {
    return (isSelfGet && selectedDepartment != null
            || !isSelfGet && selectedAddress.isAddressValid())
}

internal fun AddressDetailsItem?.isAddressValid(): Boolean {
    this ?: return false

    // A manually entered address always passes. Otherwise it needs both street and house, or a
    // full address.
    return if (isManualEnter) {
        true
    } else {
        (street.isNotEmpty() && house.isNotEmpty()) ||
                !fullAddress.isNullOrEmpty()
    }
}

internal fun CustomPhoneEditText.setupOnEndIconClearClick(onEndClick: () -> Unit) {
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
