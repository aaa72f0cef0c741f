/*
 * Routes a failure from fetching banners to the view model's shared handleStateError, with no
 * extra processing.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.core.exception.Failure

internal class FetchBannersFailureHandler(
    private val viewModel: HomeViewModel
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
