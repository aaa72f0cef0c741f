package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.data.network.models.InfoPopupNetworkModel
import ua.raldara.delivery.presentation.model.cart.CartModel

/**
 * Defaults give an idle screen: no loaders, no cart, no popup.
 */
data class CartState(
    val showProgress: Boolean = false,
    val showSkeleton: Boolean = false,

    val cart: CartModel? = null,
    val infoPopup: InfoPopupNetworkModel? = null,
)
