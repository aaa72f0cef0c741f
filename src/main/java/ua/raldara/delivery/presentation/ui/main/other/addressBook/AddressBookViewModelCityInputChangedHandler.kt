package ua.raldara.delivery.presentation.ui.main.other.addressBook

/**
 * A single-responsibility class that starts a settlement search on [AddressBookViewModel]
 * @param viewModel an [AddressBookViewModel] that searches the settlements
 */
internal class AddressBookViewModelCityInputChangedHandler(
    private val viewModel: AddressBookViewModel
) {

    /**
     * A suspend operator invoker that starts loading settlements matching the pattern
     *
     * @param pattern a [String]
     */
    suspend operator fun invoke(pattern: String) {
        // The pattern is passed on as typed, with no trimming or minimum-length check here.
        viewModel.getSettlementCity(pattern)
    }
}
