/*
 * Ignores the value it receives, whatever its type, and asks the view model to loadCart again.
 */
package ua.raldara.delivery.presentation.ui.main.cart

internal class ClearCartReload(private val viewModel: CartViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.loadCart()
    }
}
