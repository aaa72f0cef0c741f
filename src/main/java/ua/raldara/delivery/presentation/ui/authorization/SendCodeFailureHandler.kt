/*
 * Suspending callback that forwards each Failure unchanged to the view model's handleStateError,
 * with no logic of its own.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.core.exception.Failure

internal class SendCodeFailureHandler(
    private val viewModel: UserAuthorizationViewModel,
) : suspend (Failure) -> Unit {

    override suspend operator fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
