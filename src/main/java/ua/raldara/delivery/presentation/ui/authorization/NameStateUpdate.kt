/*
 * Reduces UserAuthorizationState for name input: an instance writes the given name into userName,
 * and the companion object raises showProgress while a request runs.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal class NameStateUpdate(private val name: String) :
        Function1<UserAuthorizationState, UserAuthorizationState> {

    override fun invoke(p1: UserAuthorizationState) = p1.copy(userName = name)

    /** The bare name is the loading update of a name request. */
    companion object : (UserAuthorizationState) -> UserAuthorizationState {
        override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
            // Only showProgress changes; userName keeps its prior value.
            return state.copy(showProgress = true)
        }
    }
}
