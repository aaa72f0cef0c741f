/*
 * A state reducer that returns a copy of AddressBookState with isValidated switched on.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

internal object MarkValidated : (AddressBookState) -> AddressBookState {
    override fun invoke(updateState: AddressBookState): AddressBookState {
        return updateState.copy(
            isValidated = true
        )
    }
}
