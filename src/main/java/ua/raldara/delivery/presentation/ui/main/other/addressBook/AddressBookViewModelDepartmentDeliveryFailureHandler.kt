package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.core.exception.Failure

/**
 * A single-responsibility class that handles a [Failure] of loading department delivery addresses
 *
 * @property viewModel an [AddressBookViewModel] that handles the failure
 */
internal class AddressBookViewModelDepartmentDeliveryFailureHandler(
    private val viewModel: AddressBookViewModel
) : (Failure) -> Unit {

    /**
     * Action to handle [Failure]
     *
     * @param failure a [Failure]
     */
    override fun invoke(failure: Failure) {
        // Department loading failures share handleStateError, so this handler does not set
        // isLoading itself.
        viewModel.handleStateError(failure)
    }
}
