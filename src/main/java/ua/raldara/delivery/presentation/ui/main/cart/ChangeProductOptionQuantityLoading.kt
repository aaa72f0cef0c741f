/*
 * State reducer that returns a copy of the state with isLoading set to true.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object ChangeProductOptionQuantityLoading : (CartState) -> CartState {
    override fun invoke(p1: CartState) = p1.copy(isLoading = true)
}
