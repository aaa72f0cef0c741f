/*
 * Builds the edit-form state for one customer address and pushes it to the view model as a
 * ChangeEditAddressState. It first looks for a pickup department id in the address's custom
 * attributes. If one is found, the address is treated as a department pickup. Otherwise its
 * details become the selected address. The region code comes from the view model's default
 * location for the address's city id.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.mappers.toAddressDetailsItem
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.tools.findSelfGetDepartment
import ua.raldara.delivery.tools.findSelfGetDepartmentId
import ua.raldara.delivery.tools.getCityId

class ChangeEditAddressUpdater(
    private val address: CustomerAddressModel?,
    private val viewModel: AddressBookViewModel,
) {
    fun update() {
        val customAttributes = address?.customAttributes
        val departmentId = customAttributes?.findSelfGetDepartmentId()
        // A department is built only when the address, its attributes and a department id are all
        // present. A missing department name becomes an empty string, and the coordinates are left
        // empty.
        val selectedDepartment = if (address != null && customAttributes != null && departmentId != null)
            AddressItem(
                departmentId,
                department = customAttributes.findSelfGetDepartment() ?: "",
                latitude = "",
                longitude = ""
            ) else null
        // Department and address details exclude each other: details are built only when no
        // department was found.
        val selectedAddress = if (selectedDepartment == null && address != null)
            address.toAddressDetailsItem() else null
        // A null address or a null city id leaves regionCode null, and the view model is then not
        // asked for a location.
        val regionCode = address?.getCityId()?.let {
            viewModel.getDefaultLocationForCity(it.toInt())
        }
        viewModel.updateState(
            ChangeEditAddressState(
                selectedDepartment,
                address,
                selectedAddress,
                regionCode
            )
        )
    }
}
