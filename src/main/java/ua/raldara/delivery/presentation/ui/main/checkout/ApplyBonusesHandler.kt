/*
 * Function object that passes a bonus amount to the checkout view model's onApplyBonuses.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class ApplyBonusesHandler(
    private val viewModel: CheckoutViewModel
) : (Double) -> Unit {
    override fun invoke(amount: Double) {
        viewModel.onApplyBonuses(amount)
    }
}
