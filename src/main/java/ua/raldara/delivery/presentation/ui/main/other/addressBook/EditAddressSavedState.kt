/*
 * Reducer applied after an edit is saved. Unlike the add-saved reducer, it also turns pickup mode
 * off, besides setting the updated flag and clearing the city, address, region and
 * default-shipping choices.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object EditAddressSavedState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(
            isAddressUpdated = true,
            selectedCity = null,
            selectedCityId = null,
            selectedAddress = null,
            isSelfGet = false,
            regionCode = null,
            isDefaultShipping = null
        )
}
