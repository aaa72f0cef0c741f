/*
 * Marks an email request done by hiding progress and flagging registration as finished, as
 * EmailResponseHandler applies it.
 */
package ua.raldara.delivery.presentation.ui.authorization

object EmailUpdatedStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        return state.copy(showProgress = false, isRegistrationFinished = true)
    }
}
