/*
 * A state reducer that sets both showErrors and isValidated on a copy of AddressBookState in one
 * step.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

internal object ValidationMarkBoth : (AddressBookState) -> AddressBookState {
    override fun invoke(updateState: AddressBookState): AddressBookState {
        return updateState.copy(
            showErrors = true,
            isValidated = true
        )
    }
}
