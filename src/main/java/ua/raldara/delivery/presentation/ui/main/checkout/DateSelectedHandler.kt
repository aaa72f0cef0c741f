/*
 * Function object that passes a selected date index to the view model's onDateSelected.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class DateSelectedHandler(
    private val viewModel: CheckoutViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onDateSelected(index)
    }
}
