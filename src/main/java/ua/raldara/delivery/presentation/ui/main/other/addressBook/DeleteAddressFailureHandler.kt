/*
 * Passes a failure from deleting an address on to the view model's state error handling.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.core.exception.Failure

class DeleteAddressFailureHandler(private val viewModel: AddressBookViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) = viewModel.handleStateError(failure)
}
