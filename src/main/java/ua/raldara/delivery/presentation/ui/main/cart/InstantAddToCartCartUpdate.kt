/*
 * Reducer for a successful instant add: it runs the cart into the reducer through
 * processCartForGift before storing it, and turns loading off.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class InstantAddToCartCartUpdate(
    private val viewModel: CartViewModel,
    private val cart: CartModel
) : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = false, cart = viewModel.processCartForGift(cart))
}
