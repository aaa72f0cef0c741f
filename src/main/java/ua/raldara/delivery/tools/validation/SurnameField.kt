/*
 * Validates a surname with the same isValidFullName rule as NameField, returning
 * SurnameError.Invalid on failure.
 */
package ua.raldara.delivery.tools.validation

import ua.raldara.delivery.core.extensions.isValidFullName

class SurnameField(value: String) : Field<String, SurnameError>(value) {
    override fun validate(): SurnameError? = if (value.isValidFullName()) null else SurnameError.Invalid
}
