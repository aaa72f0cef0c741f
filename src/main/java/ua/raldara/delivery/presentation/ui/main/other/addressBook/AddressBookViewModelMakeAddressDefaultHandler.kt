package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel

/**
 * A single-responsibility class that reloads the addresses after an address became the default one
 */
internal class AddressBookViewModelMakeAddressDefaultHandler(
    private val viewModel: AddressBookViewModel
) : (CustomerAddressModel) -> Unit {

    /**
     * Action to handle [CustomerAddressModel]
     *
     * @param customerAddress a [CustomerAddressModel]
     */
    override fun invoke(customerAddress: CustomerAddressModel) {
        // The returned address is ignored; the whole list is reloaded to show which address is
        // default.
        viewModel.getAddresses()
    }
}
