package ua.raldara.delivery.presentation.ui.authorization

object EmailStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        // Only sets loading; EmailUpdatedStateUpdate clears it on success.
        return state.copy(isLoading = true)
    }
}
