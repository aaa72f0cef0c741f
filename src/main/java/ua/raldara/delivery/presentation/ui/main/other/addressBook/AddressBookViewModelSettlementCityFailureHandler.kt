package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.core.exception.Failure

/**
 * A single-responsibility class that handles a [Failure] of loading settlements
 *
 * @property viewModel an [AddressBookViewModel] that handles the failure
 */
internal class AddressBookViewModelSettlementCityFailureHandler(
    private val viewModel: AddressBookViewModel
) : (Failure) -> Unit {

    /**
     * Action to handle [Failure]
     *
     * @param failure a [Failure]
     */
    override fun invoke(failure: Failure) {
        // A failed settlement search goes to handleStateError, and shippingSettlementsList is left
        // as it was.
        viewModel.handleStateError(failure)
    }
}
