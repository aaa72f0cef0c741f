/*
 * Holds the address-book screen's state as an immutable data class and builds an address request
 * from the fields the user has filled in. The isSelfGet flag decides whether the request's
 * attributes come from the selected department or the selected address.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.data.network.models.customer.AddressRequestModel
import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.checkout.getAttributes

/**
 * Every field has a default, so an empty state needs no arguments and later states can be made
 * with copy.
 */
data class AddressBookState(
    val showSkeleton: Boolean = false,
    val showProgress: Boolean = false,
    val addressBook: AddressBookModel? = null,
    val isEdit: Boolean? = null,
    val isAddressUpdated: Boolean? = null,
    val citySuggestions: List<ShippingSettlementModel>? = null,
    val cityEditing: Boolean = false,
    val selectedCity: String? = null,
    val selectedCityId: String? = null,
    val selectedAddress: AddressDetailsItem? = null,
    val selectedAddressId: Int? = null,
    val phone: String? = null,
    val phoneError: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val addressTitle: String? = null,
    val selfGetAddresses: List<AddressItem>? = null,
    val selectedDepartment: AddressItem? = null,
    val isSelfGet: Boolean = false,
    val addressIsEmpty: Boolean = false,
    val regionCode: String? = null,
    val isDefaultShipping: Boolean? = null,
    val defaultCity: ShippingSettlementModel? = null,
    val addressError: Boolean = false,
) {
    /**
     * Missing values become defaults rather than failing: a null selectedAddressId gives id -1,
     * null text fields give empty strings, and a null isDefaultShipping gives false.
     */
    fun toAddressRequest() = AddressRequestModel(
        id = selectedAddressId ?: -1,
        addressTitle = addressTitle ?: "",
        phone = phone ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        city = selectedCity ?: "",
        customAttributes = when {
            // When isSelfGet is true, selectedAddress is ignored even if set. Only the address
            // branch also passes addressTitle, and a null city id is sent as an empty string.
            isSelfGet -> selectedDepartment?.getAttributes(selectedCityId.orEmpty()) ?: listOf()
            else -> selectedAddress?.getAttributes(selectedCityId.orEmpty(), addressTitle)
                ?: listOf()
        },
        isDefaultShipping = isDefaultShipping ?: false
    )
}
