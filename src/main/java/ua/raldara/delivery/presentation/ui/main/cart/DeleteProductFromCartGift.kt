/*
 * State reducer that replaces gifts with processCartForGift for the captured cart. Unlike the
 * other gift reducers here, it leaves isLoading as it was.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class DeleteProductFromCartGift(
    private val viewModel: CartViewModel,
    private val cartModel: CartModel
) : (CartState) -> CartState {
    override fun invoke(p1: CartState) = p1.copy(
        gifts = viewModel.processCartForGift(cartModel))
}
