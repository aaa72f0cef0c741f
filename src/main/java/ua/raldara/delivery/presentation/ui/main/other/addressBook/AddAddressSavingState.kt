/*
 * Reducer that turns on the progress indicator while a new address is being saved.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object AddAddressSavingState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(showProgress = true)
}
