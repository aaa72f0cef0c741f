/*
 * Reduces UserAuthorizationState for email input: an instance writes the given address into
 * userEmail, and the companion object raises showProgress while a request runs.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal class EmailStateUpdate(private val email: String) :
        Function1<UserAuthorizationState, UserAuthorizationState> {

    override fun invoke(p1: UserAuthorizationState) = p1.copy(userEmail = email)

    /** The bare name is the loading update of an email request. */
    companion object : (UserAuthorizationState) -> UserAuthorizationState {
        override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
            // Only showProgress changes here; EmailUpdatedStateUpdate is the counterpart that
            // clears it.
            return state.copy(showProgress = true)
        }
    }
}
