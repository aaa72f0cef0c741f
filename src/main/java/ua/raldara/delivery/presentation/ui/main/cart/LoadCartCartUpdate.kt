/*
 * Reducer for a freshly loaded cart: it ends loading, stores the cart after processCartForGift,
 * and, unlike the other cart updates here, also clears instantAddGiftLocked.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class LoadCartCartUpdate(
    private val viewModel: CartViewModel,
    private val cart: CartModel
) : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = false, instantAddGiftLocked = false, cart = viewModel.processCartForGift(cart))
}
