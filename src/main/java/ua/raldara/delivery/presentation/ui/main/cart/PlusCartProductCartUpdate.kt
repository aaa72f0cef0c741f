/*
 * Reducer applied after increasing an item's quantity: it stores the server cart after
 * processCartForGift and turns loading off.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class PlusCartProductCartUpdate(
    private val viewModel: CartViewModel,
    private val cart: CartModel
) : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = false, cart = viewModel.processCartForGift(cart))
}
