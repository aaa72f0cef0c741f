/*
 * Applies a manually typed street, house and courier comment to the current address, flags it as
 * manually entered and marks an address as selected.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

internal class ManualAddressUpdate(private val manualAddressModel: ManualAddressModel) : (LocationPickerState) -> LocationPickerState {
    override fun invoke(state: LocationPickerState): LocationPickerState {
        // fullAddress joins street and house with a comma, e.g. "Main" and "5" give "Main, 5";
        // with no current address the item stays null while isAddressSelected still becomes true.
        return state.copy(
            addressDetailsItem = state.addressDetailsItem?.copy(
                street = manualAddressModel.currentStreet,
                house = manualAddressModel.currentHouse,
                comment = manualAddressModel.courierComment,
                fullAddress = "${manualAddressModel.currentStreet}, ${manualAddressModel.currentHouse}",
                isManualEnter = true
            ),
            isAddressSelected = true
        )
    }
}
