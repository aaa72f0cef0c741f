/*
 * Reducer that replaces the cart with the given one, without changing isLoading and without
 * running processCartForGift.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class MinusCartProductStateUpdate(private val updCart: CartModel) : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(cart = updCart)
}
