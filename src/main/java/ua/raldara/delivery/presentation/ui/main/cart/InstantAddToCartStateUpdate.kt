/*
 * Reducer that marks an instant add as in progress by setting isLoading.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object InstantAddToCartStateUpdate : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = true)
}
