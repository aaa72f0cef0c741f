/*
 * Overwrites showKeyboard in the state; a null argument is stored as given, not treated as keeping
 * the current value.
 */
package ua.raldara.delivery.presentation.ui.authorization

class KeyboardStateUpdate(
    private val showKeyboard: Boolean?
) : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(state: UserAuthorizationState): UserAuthorizationState {
        return state.copy(showKeyboard = showKeyboard)
    }
}
