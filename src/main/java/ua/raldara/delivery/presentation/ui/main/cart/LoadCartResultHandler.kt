/*
 * Handles a loaded cart by first reordering its items when the cart reports errors. It then stores
 * that cart through LoadCartCartUpdate and seeds analytics from the same cart.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.presentation.model.cart.CartModel

internal class LoadCartResultHandler(private val viewModel: CartViewModel) : (CartModel) -> Unit {
    override fun invoke(cart: CartModel) {
        // Carts with errors get their items re-sorted before being shown
        val updCart = if (cart.hasErrors()) cart.copy(items = cart.items.applyErrorSorting()) else cart
        viewModel.updateState(LoadCartCartUpdate(viewModel, updCart))
        // Takes updCart rather than cart, so analytics see the same item order as the state.
        viewModel.setInitialAnalyticsValues(updCart)
    }
}
