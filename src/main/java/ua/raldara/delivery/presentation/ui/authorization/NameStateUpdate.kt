package ua.raldara.delivery.presentation.ui.authorization

object NameStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        // Same as EmailStateUpdate: it only sets loading and leaves error flags untouched.
        return state.copy(isLoading = true)
    }
}
