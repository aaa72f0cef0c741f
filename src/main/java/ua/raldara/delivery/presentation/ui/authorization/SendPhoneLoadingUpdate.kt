/*
 * Starts a phone send by showing progress and clearing any earlier error flag.
 */
package ua.raldara.delivery.presentation.ui.authorization

object SendPhoneLoadingUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        return state.copy(showProgress = true, isError = false)
    }
}
