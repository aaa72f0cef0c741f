/*
 * Routes a customer data update failure into the view model's handleStateError; the handler itself
 * keeps no state.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.core.exception.Failure

class UpdateCustomerDataFailureHandler(
    private val viewModel: UserAuthorizationViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
