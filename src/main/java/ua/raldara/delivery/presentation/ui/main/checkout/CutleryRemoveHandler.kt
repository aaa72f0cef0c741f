/*
 * Function object that passes a cutlery position to the view model's onCutleryRemove.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class CutleryRemoveHandler(
    private val viewModel: CheckoutViewModel
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        viewModel.onCutleryRemove(position)
    }
}
