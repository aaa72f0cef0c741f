/*
 * Success callback that ignores the ProfileModel it receives and applies UserFieldsResetState
 * through updateState, so the returned profile never reaches the state here.
 */
package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import ua.raldara.delivery.presentation.model.auth.ProfileModel

@ExperimentalCoroutinesApi
internal class UserFieldsProfileHandler(private val viewModel: UserAuthorizationViewModel) :
    Function1<ProfileModel, Unit> {
    @FlowPreview
    override fun invoke(p1: ProfileModel) = viewModel.updateState(UserFieldsResetState)
}
