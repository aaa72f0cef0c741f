package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.core.exception.Failure

/**
 * A single-responsibility class that handles a [Failure] of loading the address book
 *
 * @property viewModel an [AddressBookViewModel] that handles the failure
 */
internal class AddressBookViewModelGetAddressesFailureHandler(
    private val viewModel: AddressBookViewModel
) : (Failure) -> Unit {

    /**
     * Action to handle [Failure]
     *
     * @param failure a [Failure]
     */
    override fun invoke(failure: Failure) {
        // The failure is passed on unchanged; any reset of isLoading or other fields is left to
        // handleStateError.
        viewModel.handleStateError(failure)
    }
}
