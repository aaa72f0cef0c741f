/*
 * Reducer that replaces only the surname in the authorization state, so progress and validity
 * flags stay as they were.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal class SurnameStateUpdate(private val surname: String) :
        Function1<UserAuthorizationState, UserAuthorizationState> {

    override fun invoke(p1: UserAuthorizationState) = p1.copy(userSurname = surname)
}
