/*
 * A state reducer that returns a copy of AddressBookState with showErrors switched on.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

internal object MarkShowErrors : (AddressBookState) -> AddressBookState {
    override fun invoke(updateState: AddressBookState): AddressBookState {
        return updateState.copy(
            showErrors = true
        )
    }
}
