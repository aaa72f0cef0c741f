/*
 * Reducer for switching between delivery types: it drops the chosen department and sets the pickup
 * flag from the constructor.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

class ChangeDeliveryTypeState(
    private val viewModel: AddressBookViewModel,
    private val isSelfGet: Boolean
) : (AddressBookState) -> AddressBookState {
    /**
     * The city is read from the view model's current state, not from prevState; when no city is
     * selected it falls back to the default city's value.
     */
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(
            selectedDepartment = null,
            selectedCity = viewModel.currentStateValue.selectedCity ?: viewModel.currentStateValue.defaultCity?.value,
            isSelfGet = isSelfGet
        )
}
