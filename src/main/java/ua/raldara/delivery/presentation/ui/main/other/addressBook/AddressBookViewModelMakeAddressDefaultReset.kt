package ua.raldara.delivery.presentation.ui.main.other.addressBook

/**
 * A single-responsibility class that updates [AddressBookState] when an address is being made
 * the default address
 *
 */
internal object AddressBookViewModelMakeAddressDefaultReset : (AddressBookState) -> AddressBookState {


    /**
     * Action to set [AddressBookState.addressHasBeenChangedToDefault]
     *
     * @param state a [AddressBookState]
     */
    override fun invoke(state: AddressBookState): AddressBookState = state.copy(
        addressHasBeenChangedToDefault = true
    )
}
