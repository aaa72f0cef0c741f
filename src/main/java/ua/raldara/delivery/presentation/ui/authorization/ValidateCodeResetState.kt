/*
 * Reducer that validateCode applies when the input is not exactly 4 characters: it sets
 * isCodeValid to false and leaves other fields unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal object ValidateCodeResetState : (UserAuthorizationState) -> UserAuthorizationState {

    override fun invoke(p1: UserAuthorizationState) = p1.copy(isCodeValid = false)
}
