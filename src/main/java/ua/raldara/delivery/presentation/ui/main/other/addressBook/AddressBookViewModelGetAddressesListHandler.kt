/*
 * Applies a loaded list of customer addresses to the address book state and fills the sender name
 * and phone from the locally stored profile. A non-empty list sets addressCartModel and hides the
 * add-address button. A null or empty list shows the button instead. Both paths clear isLoading
 * and reset addressHasBeenChangedToDefault to false.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.core.functional.Either
import ua.raldara.delivery.presentation.model.auth.ProfileModel
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel

/**
 * A single-responsibility class that handles the loaded [List] of customer addresses
 */
internal class AddressBookViewModelGetAddressesListHandler(
    private val viewModel: AddressBookViewModel
) : (List<CustomerAddressModel>?) -> Unit {

    /**
     * Action to handle [List]
     *
     * @param list a [List]
     */
    override fun invoke(list: List<CustomerAddressModel>?) {
        // The profile is read once before branching. Any result other than Either.Right gives
        // null, so each sender field keeps its current state value.
        val profileModel = (viewModel.customerRepository.getLocalProfile() as? Either.Right<ProfileModel>)?.b
        // Null and empty are treated the same, so both go to the else branch.
        if (!list.isNullOrEmpty()) {
            viewModel.updateState {
                copy(
                    isLoading = false,
                    addressHasBeenChangedToDefault = false,
                    addressCartModel = getAddressCartModel(list),
                    senderFirstName = profileModel?.firstName ?: senderFirstName,
                    senderLastName = profileModel?.lastName ?: senderLastName,
                    senderPhoneNumber = profileModel?.phone ?: senderPhoneNumber,
                    showAddAddressButton = false
                )
            }
        } else {
            // This branch leaves addressCartModel untouched, so any earlier value stays in the
            // state.
            viewModel.updateState {
                copy(
                    isLoading = false,
                    addressHasBeenChangedToDefault = false,
                    showAddAddressButton = true,
                    senderFirstName = profileModel?.firstName ?: senderFirstName,
                    senderLastName = profileModel?.lastName ?: senderLastName,
                    senderPhoneNumber = profileModel?.phone ?: senderPhoneNumber
                )
            }
        }
    }
}
