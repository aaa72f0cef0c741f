/*
 * Built from a resend reply that did not succeed; applied to a state, it returns a copy with
 * progress hidden and errorMessage taken from the reply's message.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.auth.ResendCodeModel

internal class ResendCodeErrorStateUpdate(
    private val model: ResendCodeModel,
) : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(
            showProgress = false,
            errorMessage = model.message,
        )
    }
}
