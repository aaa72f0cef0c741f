/*
 * Immutable payment screen state, starting with no progress and NotPaid status.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.payment

data class PaymentState(
    val showProgress: Boolean = false,
    val orderId: String = "",
    val status: PaymentStatus = PaymentStatus.NotPaid
)
