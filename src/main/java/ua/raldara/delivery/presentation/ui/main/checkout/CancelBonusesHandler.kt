/*
 * Function object that asks the checkout view model to cancel applied bonuses.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class CancelBonusesHandler(
    private val viewModel: CheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelBonuses()
    }
}
