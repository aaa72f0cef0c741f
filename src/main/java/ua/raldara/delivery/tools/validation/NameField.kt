/*
 * Validates a name: null when isValidFullName passes, NameError.Invalid otherwise.
 */
package ua.raldara.delivery.tools.validation

import ua.raldara.delivery.core.extensions.isValidFullName

class NameField(value: String) : Field<String, NameError>(value) {
    override fun validate(): NameError? = if (value.isValidFullName()) null else NameError.Invalid
}
