/*
 * Reducer applied after a new address is saved: it sets the updated flag and clears the city, city
 * id, address, region code and default-shipping choices from the form.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object AddAddressSavedState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(
            isAddressUpdated = true,
            selectedCity = null,
            selectedCityId = null,
            selectedAddress = null,
            regionCode = null,
            isDefaultShipping = null
        )
}
