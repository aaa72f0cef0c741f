/*
 * Handles a successful instant add by wrapping the returned cart in an InstantAddToCartCartUpdate
 * and passing it to updateState.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class InstantAddToCartResultHandler(private val viewModel: CartViewModel) : (CartModel) -> Unit {
    override fun invoke(cart: CartModel) {
        viewModel.updateState(InstantAddToCartCartUpdate(viewModel, cart))
    }
}
