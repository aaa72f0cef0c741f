/*
 * When a gift is added successfully, the returned cart is ignored and the cart is reloaded through
 * the view model instead.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class AddGiftToCartResultHandler(private val viewModel: CartViewModel) : (CartModel) -> Unit {
    override fun invoke(cart: CartModel) {
        viewModel.loadCart()
        // Unlocks instant gift adding once the reload has been requested.
        viewModel.instantAddGiftLocked = false
    }
}
