/*
 * Receives info popup data and passes it to the view model's updateState as a
 * CartInfoPopupStateUpdate reducer, which also ends loading.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.delivery.data.network.models.InfoPopupDataNetworkModel

internal class CartInfoPopupHandler(private val viewModel: CartViewModel) : (InfoPopupDataNetworkModel) -> Unit {
    override fun invoke(model: InfoPopupDataNetworkModel) {
        viewModel.updateState(CartInfoPopupStateUpdate(model))
    }
}
