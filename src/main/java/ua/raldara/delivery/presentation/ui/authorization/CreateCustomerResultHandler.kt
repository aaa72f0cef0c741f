/*
 * Reacts to the customer-creation reply. When success is false or null, it posts a
 * ServerErrorWithDescription with code 0 and the reply's message to failure; otherwise it records
 * signup in analytics, saves the customer token, then applies CreateCustomerTokenSavedStateUpdate.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.auth.NewCustomerModel
import ua.raldara.core.exception.Failure

internal class CreateCustomerResultHandler(
    private val viewModel: UserAuthorizationViewModel,
) : suspend (NewCustomerModel) -> Unit {

    override suspend operator fun invoke(model: NewCustomerModel) {
        if (model.success != true) {
            val failure = Failure.ServerErrorWithDescription(
                0,
                model.message,
            )
            viewModel.failure.postValue(failure)
        } else {
            viewModel.analyticsTool.signup()
            viewModel.updateCustomerData(
                model.customerToken!!,
            )
            viewModel.updateState(CreateCustomerTokenSavedStateUpdate)
        }
    }
}
