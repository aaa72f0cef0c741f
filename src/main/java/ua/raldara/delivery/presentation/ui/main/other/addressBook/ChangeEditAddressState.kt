package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.tools.getCityId

/**
 * Switches the form into edit mode, filled from the given address; a null address clears city, id,
 * phone and title.
 */
class ChangeEditAddressState(
    private val selectedDepartment: AddressItem?,
    private val address: CustomerAddressModel?,
    private val selectedAddress: AddressDetailsItem?,
    private val regionCode: String?,
) : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState): AddressBookState {
        // The self-get flag follows only whether a department was passed in.
        return prevState.copy(
            isEditAddress = true,
            showCitySearch = false,
            selectedCity = address?.city,
            selectedCityId = address?.getCityId(),
            selectedLocation = selectedAddress,
            selectedSingleAddressId = address?.id,
            selectedPhone = address?.phone,
            showNewCity = false,
            selectedDepartment = selectedDepartment,
            isSelfGetDepartment = selectedDepartment != null,
            selectedAddressTitle = address?.title,
            regionCode = regionCode,
            defaultShipping = address?.defaultShipping
        )
    }

}
