/*
 * Reducer that marks a quantity decrease as in progress by setting isLoading.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object MinusCartProductLoadingUpdate : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = true)
}
