/*
 * Built from a resend reply; applied to a state, it returns a copy with progress hidden and
 * isCanResendSms set to the reply's canShowResend.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.auth.ResendCodeModel

internal class ResendCodeShowResendStateUpdate(
    private val model: ResendCodeModel,
) : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(
            showProgress = false,
            isCanResendSms = model.canShowResend,
        )
    }
}
