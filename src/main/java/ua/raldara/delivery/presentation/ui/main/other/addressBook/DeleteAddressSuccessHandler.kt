/*
 * Once a delete succeeds, reloads the address list through the view model.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

class DeleteAddressSuccessHandler(private val viewModel: AddressBookViewModel) : (Unit) -> Unit {
    override fun invoke(result: Unit) { viewModel.getAddresses() }
}
