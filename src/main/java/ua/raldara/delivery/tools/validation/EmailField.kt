/*
 * Validates an email string: null when isValidEmail passes, EmailError.Invalid otherwise.
 */
package ua.raldara.delivery.tools.validation

import ua.raldara.delivery.core.extensions.isValidEmail

class EmailField(email: String) : Field<String, EmailError>(email) {
    override fun validate(): EmailError? = if (value.isValidEmail()) null else EmailError.Invalid
}
