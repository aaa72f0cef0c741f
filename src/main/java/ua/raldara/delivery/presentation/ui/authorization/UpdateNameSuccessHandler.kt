/*
 * Success callback that ignores its Boolean value and applies UpdateNameStateReset through
 * updateState, so even a false result ends progress.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
internal class UpdateNameSuccessHandler(private val viewModel: UserAuthorizationViewModel) :
    Function1<Boolean, Unit> {
    @FlowPreview
    override fun invoke(p1: Boolean) = viewModel.updateState(UpdateNameStateReset)
}
