/*
 * Reducer that marks a quantity increase as in progress by setting isLoading.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object PlusCartProductLoadingUpdate : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = true)
}
