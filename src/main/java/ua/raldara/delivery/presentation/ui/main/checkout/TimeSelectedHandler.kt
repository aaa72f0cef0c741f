/*
 * Function object that passes a selected time index to the view model's onTimeSelected.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class TimeSelectedHandler(
    private val viewModel: CheckoutViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onTimeSelected(index)
    }
}
