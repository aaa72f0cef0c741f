/*
 * Names two address validation failures: an empty street and an empty house.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

enum class AddressValidationError {
    EmptyStreet,
    EmptyHouse
}
