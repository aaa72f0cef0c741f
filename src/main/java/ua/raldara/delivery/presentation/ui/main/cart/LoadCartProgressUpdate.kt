/*
 * Reducer that sets isLoading to the constructor flag, so passing false clears it.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal class LoadCartProgressUpdate(private val showProgress: Boolean) : (CartState) -> CartState {
    override fun invoke(state: CartState): CartState =
        state.copy(isLoading = showProgress)
}
