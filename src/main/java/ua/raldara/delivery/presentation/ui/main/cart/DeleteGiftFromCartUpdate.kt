/*
 * Receives the resulting CartModel and hands updateState a DeleteGiftFromCartGift reducer built
 * from it, so gifts are recomputed from that cart.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class DeleteGiftFromCartUpdate(
    private val viewModel: CartViewModel
) : (CartModel) -> Unit {
    override fun invoke(cart: CartModel) {
        viewModel.updateState(DeleteGiftFromCartGift(viewModel, cart))
    }
}
