package ua.raldara.delivery.presentation.ui.main.locationPicker

/**
 * The info line under the address search: hidden, or why the typed address can't be used.
 */
enum class SuggestionsInfoViewState { Gone, NoDelivery, AddressNotFound, NoHouseNumber }
