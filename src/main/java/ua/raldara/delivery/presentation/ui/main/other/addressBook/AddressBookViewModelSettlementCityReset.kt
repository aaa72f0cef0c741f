package ua.raldara.delivery.presentation.ui.main.other.addressBook

/**
 * A single-responsibility class that marks the settlement name in the address book state to be cleared
 */
internal object AddressBookViewModelSettlementCityReset : (AddressBookState) -> AddressBookState {

    /**
     * Action to set [AddressBookState.clearSettlementName]
     *
     * @param state a [AddressBookState]
     */
    override fun invoke(state: AddressBookState) = state.copy(
        clearSettlementName = true
    )
}
