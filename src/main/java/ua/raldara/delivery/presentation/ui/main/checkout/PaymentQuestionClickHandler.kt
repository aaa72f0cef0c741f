/*
 * Function object that passes the tapped view and the possibly null payment method model to the
 * fragment's onPaymentQuestionClick.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.view.View

import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel

internal class PaymentQuestionClickHandler(
    private val fragment: CheckoutFragment
) : (View, PaymentMethodModel?) -> Unit {
    override fun invoke(view: View, model: PaymentMethodModel?) {
        fragment.onPaymentQuestionClick(view, model)
    }
}
