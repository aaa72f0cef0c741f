/*
 * Forwards any failure from decreasing an item's quantity into the view model's shared state-error
 * handling.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.core.exception.Failure

internal class MinusCartProductErrorHandler(private val viewModel: CartViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleStateError(failure)
    }
}
