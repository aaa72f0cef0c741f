/*
 * Failure callback that passes any Failure unchanged to the view model's handleStateError, the
 * same path the other error handlers use.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.raldara.core.exception.Failure

@ExperimentalCoroutinesApi
internal class UpdateNameErrorHandler(
    private val viewModel: UserAuthorizationViewModel
) : Function1<Failure, Unit> {
    override fun invoke(p1: Failure) = viewModel.handleStateError(p1)
}
