package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * The phone text is always stored; e.g. 14 characters keeps it but marks it invalid.
 */
@FlowPreview
@ExperimentalCoroutinesApi
internal suspend fun UserAuthorizationViewModel.updateUserPhone(phone: String) {
    // Only an input of the full 15-character length counts as a valid number
    if (phone.length == 15) {
        updateState(PhoneStateUpdateValid(phone))
    } else {
        updateState(PhoneStateUpdateInvalid(phone))
    }
}
