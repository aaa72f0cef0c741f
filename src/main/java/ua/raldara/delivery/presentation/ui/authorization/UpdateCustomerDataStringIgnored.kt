/*
 * Discards a string result from a customer data update without any effect.
 */
package ua.raldara.delivery.presentation.ui.authorization

object UpdateCustomerDataStringIgnored : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
