/*
 * Holds the profile screen's state as an immutable value: the loading and logged-out flags start
 * as false, and the name, phone, email and surname wrappers each start from an empty string.
 */
package ua.raldara.delivery.presentation.ui.main.other.profile

import ua.raldara.delivery.tools.validation.EmailField
import ua.raldara.delivery.tools.validation.NameField
import ua.raldara.delivery.tools.validation.PhoneField
import ua.raldara.delivery.tools.validation.SurnameField

data class ProfileState(
    val isLoading : Boolean = false,
    val isLoggedOut : Boolean = false,
    val name: NameField = NameField(""),
    val phone: PhoneField = PhoneField(""),
    val email: EmailField = EmailField(""),
    val surname: SurnameField = SurnameField(""),
)
