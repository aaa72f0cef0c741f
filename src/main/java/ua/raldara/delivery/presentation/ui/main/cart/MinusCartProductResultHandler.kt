/*
 * Handles a successful quantity decrease by sending analytics for the item, then applying
 * MinusCartProductCartUpdate with the returned cart.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartModel

internal class MinusCartProductResultHandler(
    private val viewModel: CartViewModel,
    private val updItem: CartItemModel
) : (CartModel) -> Unit {
    override fun invoke(cart: CartModel) {
        // Analytics are sent first and use the requested item, not an item from the server's cart.
        viewModel.sendAnalytics(updItem)
        viewModel.updateState(MinusCartProductCartUpdate(viewModel, cart))
    }
}
