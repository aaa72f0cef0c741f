/*
 * Holds one immutable snapshot of the cart screen's state: loading flags, cart and gift contents,
 * an info popup, and a nullable ActionState for each cart operation. Any change means a new
 * instance, for example through copy.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.data.network.models.InfoPopupNetworkModel
import ua.raldara.delivery.presentation.model.cart.CartModel

/**
 * Every field has a default, so CartState() is a valid starting state with nothing loaded and no
 * action pending.
 */
data class CartState(
    val isLoading: Boolean = false,
    val showSkeleton: Boolean = false,
    val isCartLoading: Boolean = false,

    val cart: CartModel? = null,
    val gifts: CartModel? = null,
    val infoPopup: InfoPopupNetworkModel? = null,
    val instantAddGiftLocked: Boolean = false,

    val actionState: ActionState? = null,
    val addProduct: ActionState? = null,
    val deleteProduct: ActionState? = null,
    val addGift: ActionState? = null,
    val deleteGift: ActionState? = null,
    val clearCartAction: ActionState? = null,
    val infoPopupState: ActionState? = null,
    val fixMissedInfoState: ActionState? = null,
) {
    /**
     * Reflects only isLoading, not showSkeleton or isCartLoading. As a body getter, it is left out
     * of equals, hashCode and copy.
     */
    val showProgress: Boolean get() = isLoading
}
