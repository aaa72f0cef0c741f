/*
 * Payment SDK failure callback that reports an unsuccessful payment result to the fragment's view
 * model.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import com.velvetec.ecomsdk.data.payment_result.PaymentResult

import ua.raldara.delivery.presentation.ui.main.checkout.tools.toPaymentResultRequest

internal class SdkFailureHandler(
    private val fragment: CheckoutFragment,
    private val result: PaymentResult
) : (PaymentResult.FailureResult) -> Unit {
    override fun invoke(resultResult: PaymentResult.FailureResult) {
        // The request is built from the result given to the constructor, not from the callback
        // argument.
        fragment.viewModel.onPaymentResult(result.toPaymentResultRequest(), false)
    }
}
