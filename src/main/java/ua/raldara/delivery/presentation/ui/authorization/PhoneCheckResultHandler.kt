/*
 * Receives a phone check result and hands it to the view model wrapped in PhoneCheckStateUpdate,
 * so all mapping to state fields happens there.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.auth.PhoneCheckResultModel

class PhoneCheckResultHandler(
    private val viewModel: UserAuthorizationViewModel
) : (PhoneCheckResultModel) -> Unit {
    override fun invoke(checkPhoneResult: PhoneCheckResultModel) {
        viewModel.updateState(PhoneCheckStateUpdate(checkPhoneResult))
    }
}
