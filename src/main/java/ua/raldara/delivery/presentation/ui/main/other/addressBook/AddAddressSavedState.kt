package ua.raldara.delivery.presentation.ui.main.other.addressBook

/**
 * Flags the save and clears city, location, region and default-shipping picks.
 */
object AddAddressSavedState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(
            isSaved = true,
            selectedCity = null,
            selectedCityId = null,
            selectedLocation = null,
            regionCode = null,
            defaultShipping = null
        )
}
