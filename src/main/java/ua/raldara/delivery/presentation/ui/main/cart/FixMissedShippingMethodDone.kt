/*
 * State reducer that copies the state with isLoading set to false.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal object FixMissedShippingMethodDone : (CartState) -> CartState {
    override fun invoke(p1: CartState): CartState = p1.copy(isLoading = false)
}
