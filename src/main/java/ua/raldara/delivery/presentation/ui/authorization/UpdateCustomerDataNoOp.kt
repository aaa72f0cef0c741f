/*
 * Accepts any customer data update result and discards it, returning Unit.
 */
package ua.raldara.delivery.presentation.ui.authorization

object UpdateCustomerDataNoOp : (Any) -> Unit {
    override fun invoke(it: Any) = Unit
}
