package ua.raldara.delivery.data.network.repository

import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.tools.preference.isAuthenticated

fun AppPreferences.updateCartId(cart: CartModel) {
    // An empty id never overwrites a stored cart id.
    if (cart.id.isEmpty()) return
    // Only one of the two ids is written, chosen by login state.
    if (isAuthenticated()) customerCartId = cart.id
    else anonymousCartId = cart.id
}
