/*
 * Passes a customer data update failure to the view model's handleStateError, just as
 * UpdateCustomerDataFailureHandler does.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.core.exception.Failure

class UpdateCustomerDataErrorHandler(
    private val viewModel: UserAuthorizationViewModel
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        viewModel.handleStateError(it)
    }
}
