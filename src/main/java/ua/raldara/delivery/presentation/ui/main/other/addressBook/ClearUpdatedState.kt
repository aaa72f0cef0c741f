/*
 * Reducer that sets isAddressUpdated back to null, clearing the flag that the saved reducers set.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object ClearUpdatedState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(isAddressUpdated = null)
}
