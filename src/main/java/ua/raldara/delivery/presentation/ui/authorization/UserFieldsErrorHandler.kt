/*
 * Failure callback that forwards any Failure unchanged to the view model's handleStateError, like
 * the name and data error handlers.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.raldara.core.exception.Failure

@ExperimentalCoroutinesApi
internal class UserFieldsErrorHandler(private val viewModel: UserAuthorizationViewModel) :
    Function1<Failure, Unit> {
    override fun invoke(p1: Failure) = viewModel.handleStateError(p1)
}
