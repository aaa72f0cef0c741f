/*
 * Applies a customer-creation result to HomeViewModel: on success it stores the token and marks
 * creation as done; otherwise it reports the server message as an error.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.delivery.presentation.model.auth.NewCustomerModel

internal suspend fun HomeViewModel.handleCreateCustomerResult(model: NewCustomerModel) {
    // A null success counts as failure; when success is true, customerToken must be non-null, or
    // the !! throws.
    if (model.success == true) {
        updateCustomerData(model.customerToken!!)
        updateState(CustomerCreatedUpdate)
    } else {
        // join waits for the state update to finish, so the flag is set before the error is
        // handled.
        updateState(CustomerCreateRejectedUpdate).join()
        handleStateError(Failure.ServerErrorWithDescription(0, model.message))
    }
}
