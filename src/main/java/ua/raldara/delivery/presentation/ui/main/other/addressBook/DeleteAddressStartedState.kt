/*
 * Reducer that turns on the progress indicator while an address is being deleted.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object DeleteAddressStartedState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) = prevState.copy(showProgress = true)
}
