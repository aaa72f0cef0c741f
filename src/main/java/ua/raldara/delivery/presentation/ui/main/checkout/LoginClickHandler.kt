/*
 * Function object that calls the fragment's onLoginClick with no arguments.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

internal class LoginClickHandler(
    private val fragment: CheckoutFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onLoginClick()
    }
}
