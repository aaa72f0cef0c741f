/*
 * Reducer applied after decreasing an item's quantity: it stores the server cart after
 * processCartForGift and turns loading off.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class MinusCartProductCartUpdate(
    private val viewModel: CartViewModel,
    private val cart: CartModel
) : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState {
        return state.copy(isLoading = false, cart = viewModel.processCartForGift(cart))
    }
}
