/*
 * Collects a code validation response; for a successful, non-new user it logs the login and
 * refreshes customer data before recording the response in state.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.ValidationCodeModel

class SendCodeCollector(
    private val viewModel: UserAuthorizationViewModel
) : suspend (ValidationCodeModel) -> Unit {
    override suspend fun invoke(responseModel: ValidationCodeModel) {
        if (responseModel.success && !responseModel.isNew) {
            // Throws if a successful, non-new response lacks customerToken.
            val token = responseModel.customerToken!!
            viewModel.analyticsTool.login()
            viewModel.updateCustomerData(token)
        }
        viewModel.updateState(SendCodeResponseUpdate(responseModel))
    }
}
