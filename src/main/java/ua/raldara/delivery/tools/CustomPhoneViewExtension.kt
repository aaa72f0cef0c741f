/*
 * Toggles the invalid-phone error on a CustomPhoneEditText: showing sets the message, the error
 * background and focus; hiding restores the normal background.
 */
package ua.raldara.delivery.tools

import ua.raldara.delivery.R
import ua.raldara.delivery.view.CustomPhoneEditText

fun CustomPhoneEditText.showValidationError(isVisible: Boolean) {
    if (isVisible) {
        error = context.getText(R.string.not_correct_phone_number_error_text).toString()
        editText.setBackgroundResource(R.drawable.filled_field_input_error_background)
        requestFocus()
    } else {
        editText.setBackgroundResource(R.drawable.input_text_background)
        removeError(true)
    }
}
