package ua.raldara.delivery.presentation.ui.main.locationPicker

/**
 * Street, house and courier comment typed in by hand when the map address is wrong.
 */
data class ManualAddressModel(
    val currentStreet: String,
    val currentHouse: String,
    val courierComment: String
)
