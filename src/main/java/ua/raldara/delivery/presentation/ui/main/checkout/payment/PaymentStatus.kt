/*
 * Payment outcome that the view model sets after checking the fetched order.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.payment

enum class PaymentStatus {
    NotPaid,
    Paid,
    Error
}
