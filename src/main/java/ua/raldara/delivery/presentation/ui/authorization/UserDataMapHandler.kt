/*
 * Success callback that never reads the map it receives; any result applies UserDataResetState
 * through updateState to stop progress and flag success.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
internal class UserDataMapHandler(private val viewModel: UserAuthorizationViewModel) :
    Function1<Map<String, Any>, Unit> {
    @FlowPreview
    override fun invoke(p1: Map<String, Any>) = viewModel.updateState(UserDataResetState)
}
