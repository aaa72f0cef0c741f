/*
 * Reducer that turns on the progress indicator when an address edit starts.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object EditAddressStartedState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(showProgress = true)
}
