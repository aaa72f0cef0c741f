/*
 * Reducer that only turns the progress flag on; UserFieldsResetState, applied by
 * UserFieldsProfileHandler, later turns it off.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal object UserFieldsLoadingState : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(p1: UserAuthorizationState) = p1.copy(showProgress = true)
}
