/*
 * Reducer that leaves edit mode by setting isEdit to false.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

object ChangeIsEditState : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(isEdit = false)
}
