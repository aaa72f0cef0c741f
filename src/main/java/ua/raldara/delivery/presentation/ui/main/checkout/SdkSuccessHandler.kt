/*
 * Payment SDK success callback that logs the event and reports a successful payment result to the
 * view model.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import com.velvetec.ecomsdk.data.payment_result.PaymentResult

import timber.log.Timber

import ua.raldara.delivery.presentation.ui.main.checkout.tools.toPaymentResultRequest

internal class SdkSuccessHandler(
    private val fragment: CheckoutFragment,
    private val result: PaymentResult
) : (PaymentResult.SuccessResult) -> Unit {
    override fun invoke(resultResult: PaymentResult.SuccessResult) {
        Timber.d("Bill Token received")
        // The request comes from the constructor's result, not the SuccessResult argument, with
        // the success flag true.
        fragment.viewModel.onPaymentResult(result.toPaymentResultRequest(), true)
    }
}
