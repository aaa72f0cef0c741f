/*
 * Forwards each Failure it receives unchanged to the view model's handleStateError, adding no
 * logic.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.core.exception.Failure

internal class ResendCodeFailureHandler(
    private val viewModel: UserAuthorizationViewModel,
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
