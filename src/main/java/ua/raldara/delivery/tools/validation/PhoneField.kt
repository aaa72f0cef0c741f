/*
 * Validates a phone string: null when isValidUaPhone passes, PhoneError.Invalid otherwise.
 */
package ua.raldara.delivery.tools.validation

import ua.raldara.delivery.core.extensions.isValidUaPhone

class PhoneField(value: String) : Field<String, PhoneError>(value) {
    override fun validate(): PhoneError? = if (value.isValidUaPhone()) null else PhoneError.Invalid
}
