package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal class EmailStateUpdate(private val email: String) :
        Function1<UserAuthorizationState, UserAuthorizationState> {

    /**
     * Stores the email as given; no validation happens in this step.
     */
    override fun invoke(p1: UserAuthorizationState) = p1.copy(email = email)
}
