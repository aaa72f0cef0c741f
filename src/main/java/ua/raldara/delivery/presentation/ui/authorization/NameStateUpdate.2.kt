package ua.raldara.delivery.presentation.ui.authorization

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal class NameStateUpdate(private val name: String) :
        Function1<UserAuthorizationState, UserAuthorizationState> {

    /**
     * Copies the name into state without trimming or checking it first.
     */
    override fun invoke(p1: UserAuthorizationState) = p1.copy(name = name)
}
