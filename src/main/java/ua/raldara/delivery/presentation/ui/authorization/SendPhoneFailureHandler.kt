/*
 * Forwards a failed phone send to the view model's shared handleStateError, adding no state of its
 * own.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.core.exception.Failure

class SendPhoneFailureHandler(
    private val viewModel: UserAuthorizationViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
