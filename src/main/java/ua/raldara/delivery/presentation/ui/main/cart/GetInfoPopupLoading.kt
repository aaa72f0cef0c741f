/*
 * State reducer that copies the state with isLoading set to true.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object GetInfoPopupLoading : (CartState) -> CartState {
    override fun invoke(p1: CartState) = p1.copy(isLoading = true)
}
