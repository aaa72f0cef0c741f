/*
 * Reducer that copies the popup out of the network model into the state and clears isLoading,
 * leaving the cart untouched.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.data.network.models.InfoPopupDataNetworkModel

internal class CartInfoPopupStateUpdate(private val model: InfoPopupDataNetworkModel) : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = false, infoPopup = model.infoPopup)
}
