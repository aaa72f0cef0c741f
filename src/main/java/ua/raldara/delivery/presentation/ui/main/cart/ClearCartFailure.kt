/*
 * Callback that forwards any Failure unchanged to the view model's handleStateError.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.core.exception.Failure

internal class ClearCartFailure(private val viewModel: CartViewModel) : (Failure) -> Unit {
    override fun invoke(p1: Failure) = viewModel.handleStateError(p1)
}
