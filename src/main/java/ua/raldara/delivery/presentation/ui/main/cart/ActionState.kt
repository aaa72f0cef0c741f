package ua.raldara.delivery.presentation.ui.main.cart

/**
 * Progress of one cart action. Done and Error are new instances each time, so a repeated outcome
 * still changes the state.
 */
sealed class ActionState {
    object Loading : ActionState()
    class Done : ActionState()
    class Error : ActionState()
}
