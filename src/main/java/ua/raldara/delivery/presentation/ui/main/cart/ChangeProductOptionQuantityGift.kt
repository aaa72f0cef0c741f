/*
 * State reducer that sets isLoading to false and fills gifts with processCartForGift for the cart
 * captured at construction. All other CartState fields are kept through copy.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class ChangeProductOptionQuantityGift(
    private val viewModel: CartViewModel,
    private val cartModel: CartModel
) : (CartState) -> CartState {
    override fun invoke(p1: CartState) = p1.copy(isLoading = false,
        gifts = viewModel.processCartForGift(cartModel)
    )
}
