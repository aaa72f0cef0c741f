/*
 * Flags that the user skipped registration, leaving every other state field, including
 * showProgress, unchanged.
 */
package ua.raldara.delivery.presentation.ui.authorization

object RegistrationSkippedStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        return state.copy(isRegistrationSkipped = true)
    }
}
