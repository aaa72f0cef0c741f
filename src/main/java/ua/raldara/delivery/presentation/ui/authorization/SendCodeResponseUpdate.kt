/*
 * Stores a code validation response, which may be null, and ends loading with the keyboard hidden.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.ValidationCodeModel

class SendCodeResponseUpdate(
    private val responseModel: ValidationCodeModel?
) : (UserAuthorizationState) -> UserAuthorizationState {
    /**
     * isValidationCodeResponse becomes true even when the response is null.
     */
    override fun invoke(state: UserAuthorizationState) = state.copy(
        showProgress = false,
        validateCodeResult = responseModel,
        showKeyboard = false,
        isValidationCodeResponse = true
    )
}
