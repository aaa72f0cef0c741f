/*
 * Reducer that resets the saved flag and hides the new-city and address-search views. It also
 * clears the chosen location, area code, department and default shipping.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object ClearSelectedAddressState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(
            isSaved = false,
            selectedLocation = null,
            showNewCity = false,
            selectedAreaCode = null,
            selectedDepartment = null,
            defaultShipping = null,
            showAddressSearch = false
        )
}
