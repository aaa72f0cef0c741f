/*
 * Routes a failure from fetching location details to the view model's shared handleStateError,
 * with no extra processing.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.core.exception.Failure

internal class FetchLocationDetailsFailureHandler(
    private val viewModel: HomeViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
