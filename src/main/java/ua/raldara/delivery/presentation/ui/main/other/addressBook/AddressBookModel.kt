/*
 * Holds an address book as a default address, which may be absent, plus a list of other addresses.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel

data class AddressBookModel(
    val defaultAddress: CustomerAddressModel?,
    val additionalAddresses: List<CustomerAddressModel>
)
