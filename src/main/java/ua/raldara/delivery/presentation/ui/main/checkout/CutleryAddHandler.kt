/*
 * Function object that passes a cutlery position to the view model's onCutleryAdd.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class CutleryAddHandler(
    private val viewModel: CheckoutViewModel
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        viewModel.onCutleryAdd(position)
    }
}
