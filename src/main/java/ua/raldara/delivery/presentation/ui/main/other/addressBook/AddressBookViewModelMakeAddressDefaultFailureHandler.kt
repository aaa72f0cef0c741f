package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.core.exception.Failure

/**
 * A single-responsibility class that handles a [Failure] of making an address the default one
 *
 * @property viewModel an [AddressBookViewModel] that handles the failure
 */
internal class AddressBookViewModelMakeAddressDefaultFailureHandler(
    private val viewModel: AddressBookViewModel
) : (Failure) -> Unit {

    /**
     * Action to handle [Failure]
     *
     * @param failure a [Failure]
     */
    override fun invoke(failure: Failure) {
        // A failed make-default request is handled by handleStateError, and the address list is
        // not reloaded.
        viewModel.handleStateError(failure)
    }
}
