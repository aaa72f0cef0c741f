/*
 * On a successful edit, clears the view model's saving flag and then applies the edit-saved
 * reducer; the returned address is not used.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel

class EditAddressSuccessHandler(
    private val viewModel: AddressBookViewModel
) : (CustomerAddressModel) -> Unit {
    override fun invoke(address: CustomerAddressModel) {
        viewModel.isSaving = false
        viewModel.updateState(EditAddressSavedState)
    }
}
