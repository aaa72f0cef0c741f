package ua.raldara.delivery.presentation.ui.main.other.addressBook

class ChangeDeliveryTypeState(
    private val viewModel: AddressBookViewModel,
    private val isSelfGet: Boolean
) : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(
            chosenSelfGetDepartment = null,
            selectedCity = viewModel.getCurrentStateValue().selectedCity ?: viewModel.getCurrentStateValue().defaultCity?.value,
            isSelfGetDepartment = isSelfGet
        )
}
