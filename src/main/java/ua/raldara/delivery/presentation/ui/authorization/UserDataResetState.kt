/*
 * Reducer applied when user data arrives: it clears the progress flag and sets
 * userFieldUpdateSuccessful, copying all other fields unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal object UserDataResetState : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(p1: UserAuthorizationState) = p1.copy(showProgress = false, userFieldUpdateSuccessful = true)
}
