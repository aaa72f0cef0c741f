/*
 * Reducer that only turns on the loading flag and keeps every other field of the state.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object AddGiftToCartLoadingUpdate : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = true)
}
