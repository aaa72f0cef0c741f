/*
 * Sends an email update failure to the view model's handleStateError instead of changing state
 * directly.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.core.exception.Failure

class UpdateEmailFailureHandler(
    private val viewModel: UserAuthorizationViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
