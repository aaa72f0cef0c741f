/*
 * Reducer for loading the address list: it always shows progress, and it shows the skeleton only
 * when the constructor flag is true.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

class GetAddressesLoadingState(private val showSkeleton: Boolean) : (AddressBookState) -> AddressBookState {
    override fun invoke(prevState: AddressBookState) =
        prevState.copy(showSkeleton = showSkeleton, showProgress = true)
}
