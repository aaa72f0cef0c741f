package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

/**
 * Choosing a new address clears addressError; the new selection is validated again on save.
 */
internal class SelectedAddressUpdate(
    private val address: AddressDetailsItem
) : (AddressBookState) -> AddressBookState {
    override fun invoke(updateState: AddressBookState): AddressBookState {
        return updateState.copy(
            selectedAddress = address,
            addressError = false
        )
    }
}
