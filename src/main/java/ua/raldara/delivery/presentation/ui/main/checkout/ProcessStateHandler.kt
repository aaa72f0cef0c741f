/*
 * Function object that passes each checkout state to the fragment's processState.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class ProcessStateHandler(
    private val fragment: CheckoutFragment
) : (CheckoutState) -> Unit {
    override fun invoke(state: CheckoutState) {
        fragment.processState(state)
    }
}
