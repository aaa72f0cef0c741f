/*
 * Failure callback that passes each Failure to the view model's handleStateError and does nothing
 * else.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import ua.raldara.core.exception.Failure

internal class GetInfoPopupFailure(private val viewModel: CartViewModel) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        viewModel.handleStateError(p1)
    }
}
