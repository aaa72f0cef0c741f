/*
 * Failure callback that passes any Failure straight to the view model's handleStateError and does
 * no handling of its own.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.core.exception.Failure

internal class FetchNotificationsCountFailureHandler(
    private val viewModel: HomeViewModel
): (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
