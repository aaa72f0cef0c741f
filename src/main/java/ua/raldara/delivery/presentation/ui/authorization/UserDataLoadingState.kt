/*
 * Reducer that only turns the progress flag on; UserDataResetState, applied by UserDataMapHandler,
 * turns it back off.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal object UserDataLoadingState : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(p1: UserAuthorizationState) = p1.copy(showProgress = true)
}
