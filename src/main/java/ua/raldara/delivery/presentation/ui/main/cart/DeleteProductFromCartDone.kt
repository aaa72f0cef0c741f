/*
 * State reducer that copies the state with isLoading set back to false.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object DeleteProductFromCartDone : (CartState) -> CartState {
    override fun invoke(p1: CartState) = p1.copy(isLoading = false)
}
