/*
 * Handles the cart returned after removing cartItem. It first reports the removal to
 * analyticsTool, then gives updateState a reducer that recomputes gifts from the new cart.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import kotlin.math.abs
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartModel

internal class DeleteProductFromCartUpdate(
    private val viewModel: CartViewModel,
    private val cartItem: CartItemModel
) : (CartModel) -> Unit {
    override fun invoke(cartModel: CartModel) {
        // When the item has no product, analytics is skipped, but the state update below still
        // runs.
        cartItem.product?.let {
            // abs keeps the reported count non-negative, so a quantity of -2 is reported as 2.
            viewModel.analyticsTool.removeFromCart(it, abs(cartItem.quantity))
        }
        viewModel.updateState(DeleteProductFromCartGift(viewModel, cartModel))
    }
}
