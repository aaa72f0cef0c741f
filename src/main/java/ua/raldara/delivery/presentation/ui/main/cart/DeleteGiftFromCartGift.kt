/*
 * State reducer that clears isLoading and replaces gifts with processCartForGift for the captured
 * cart. Every other CartState field is copied as it was.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class DeleteGiftFromCartGift(
    private val viewModel: CartViewModel,
    private val cartModel: CartModel
) : (CartState) -> CartState {
    override fun invoke(p1: CartState) = p1.copy(isLoading = false,
        gifts = viewModel.processCartForGift(cartModel)
    )
}
