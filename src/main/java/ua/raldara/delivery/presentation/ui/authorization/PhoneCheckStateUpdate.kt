/*
 * Folds a phone check result into the state, ending progress and copying its success flag.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.auth.PhoneCheckResultModel

class PhoneCheckStateUpdate(
    private val result: PhoneCheckResultModel
) : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        // A null or empty message becomes a null phoneValidationInfo, while any other message,
        // such as "bad number", is passed through unchanged.
        return state.copy(
            showProgress = false,
            sendPhoneResult = result,
            isPhoneSendSuccessful = result.success,
            phoneValidationInfo = result.message.takeIf { !it.isNullOrEmpty() }
        )
    }
}
