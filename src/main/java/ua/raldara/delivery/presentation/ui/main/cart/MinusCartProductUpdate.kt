/*
 * Decreases a cart item as an extension on CartViewModel. It turns loading on and asks the
 * repository for the new quantity. The result then goes to the minus error or result handler
 * through either.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.presentation.model.cart.CartItemModel

internal fun CartViewModel.minusCartProductUpdate(cartItem: CartItemModel, updItem: CartItemModel) {
    updateState(MinusCartProductLoadingUpdate)
    // Uid and options come from cartItem while the quantity comes from updItem, so updItem only
    // needs to carry the target quantity.
    cartRepository.updateCartItemQuantity(
        CartUpdateProductRequestModel(cartItem.uid, updItem.quantity, cartItem.toOptionRequest())
    ).either(MinusCartProductErrorHandler(this), MinusCartProductResultHandler(this, updItem))
}
