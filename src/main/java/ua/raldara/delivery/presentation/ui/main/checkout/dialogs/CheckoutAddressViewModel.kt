/*
 * Checks an address entry in order, street then house, and reports only the first blank field it
 * finds as a failure. isValid becomes true only when both fields hold non-whitespace text.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import androidx.lifecycle.MutableLiveData

import ua.raldara.core.exception.Failure
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

class CheckoutAddressViewModel : BaseViewModel() {

    val isValid = MutableLiveData(false)

    fun validate(details: AddressDetailsItem) {
        // Reset first so a true left over from an earlier call never survives a failing check.
        isValid.value = false
        when {
            // The enum ordinal serves as the error code, so reordering AddressValidationError
            // changes the code that observers receive.
            details.street.isBlank() -> failure.value = Failure.ServerErrorWithDescription(AddressValidationError.EmptyStreet.ordinal, null)
            details.house.isBlank() -> failure.value = Failure.ServerErrorWithDescription(AddressValidationError.EmptyHouse.ordinal, null)
            else -> isValid.value = true
        }
    }
}
