/*
 * Address click callback that ignores the clicked item and does nothing.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal object NoOpAddressClickAction : (AddressItem) -> Unit {
    override fun invoke(item: AddressItem) {
    }
}
