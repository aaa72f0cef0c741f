/*
 * Reducer that loads an existing address into the edit form, turning edit mode on and city editing
 * off. The caller supplies the department, address details and region code ready-made. City, city
 * id, address id, phone, title and default shipping are read from the address model, so they all
 * become null when the address is null. A non-null department marks the address as pickup.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.tools.getCityId

class ChangeEditAddressState(
    private val selectedDepartment: AddressItem?,
    private val address: CustomerAddressModel?,
    private val selectedAddress: AddressDetailsItem?,
    val regionCode: String?,
) : (AddressBookState) -> AddressBookState {
    /**
     * True when a department was passed in, the same test invoke uses to set isSelfGet.
     */
    val isDepDelivery get() = selectedDepartment != null

    override fun invoke(prevState: AddressBookState): AddressBookState {
        return prevState.copy(
            isEdit = true,
            cityEditing = false,
            selectedCity = address?.city,
            selectedCityId = address?.getCityId(),
            selectedAddress = selectedAddress,
            selectedAddressId = address?.id,
            phone = address?.phone,
            selectedDepartment = selectedDepartment,
            isSelfGet = selectedDepartment != null,
            addressTitle = address?.title,
            regionCode = regionCode,
            isDefaultShipping = address?.defaultShipping
        )
    }

}
