package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.core.exception.Failure

/**
 * A single-responsibility class that handles a [Failure] of loading the allowed region
 *
 * @property viewModel an [AddressBookViewModel] that handles the failure
 */
internal class AddressBookViewModelAllowedRegionFailureHandler(
    private val viewModel: AddressBookViewModel
) : (Failure) -> Unit {

    /**
     * Action to handle [Failure]
     *
     * @param failure a [Failure]
     */
    override fun invoke(failure: Failure) {
        // Failures of the allowed-region load go to the same handleStateError as every other
        // failure in this view model.
        viewModel.handleStateError(failure)
    }
}
