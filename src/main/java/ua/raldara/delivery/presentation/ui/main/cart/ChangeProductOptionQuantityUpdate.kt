/*
 * Receives an updated CartModel and passes a ChangeProductOptionQuantityGift reducer built from
 * that cart to the view model's updateState. Gifts are then derived from this new cart, not the
 * old state.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class ChangeProductOptionQuantityUpdate(private val viewModel: CartViewModel) : (CartModel) -> Unit {
    override fun invoke(cart: CartModel) {
        viewModel.updateState(ChangeProductOptionQuantityGift(viewModel, cart))
    }
}
