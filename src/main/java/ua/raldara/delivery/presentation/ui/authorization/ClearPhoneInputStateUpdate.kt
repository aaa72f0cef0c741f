/*
 * Copies the authorization state, clearing both isPhoneSendSuccessful and errorMessage to null;
 * other fields stay unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object ClearPhoneInputStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(isPhoneSendSuccessful = null, errorMessage = null)
    }
}
