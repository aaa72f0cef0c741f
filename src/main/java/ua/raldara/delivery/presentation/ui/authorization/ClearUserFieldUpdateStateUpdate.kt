/*
 * Copies the authorization state with userFieldUpdateSuccessful cleared to null; every other field
 * keeps its value.
 */
package ua.raldara.delivery.presentation.ui.authorization

internal object ClearUserFieldUpdateStateUpdate : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(userFieldUpdateSuccessful = null)
    }
}
