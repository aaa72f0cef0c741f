package ua.raldara.delivery.presentation.ui.main.other.addressBook

import kotlinx.coroutines.CoroutineScope

/**
 * A single-responsibility class that clears the selected address when a delivery city is selected.
 * @param viewModel an [AddressBookViewModel] that holds the selected address
 */
internal class AddressBookViewModelDeliveryCityCleaner(
    private val viewModel: AddressBookViewModel
) {

    /**
     * A suspend operator invoker for clearing the selected address.
     *
     * @param buCoroutineScope a [CoroutineScope]
     */
    suspend operator fun invoke(buCoroutineScope: CoroutineScope) = viewModel.clearSelectedAddress()
}
