/*
 * Maps an SDK payment result to a confirmation request: bill fields become empty strings when
 * absent, and status is "0" on success, otherwise "1".
 */
package ua.raldara.delivery.presentation.ui.main.checkout.tools

import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import ua.raldara.delivery.data.network.models.checkout.payment_confirmation.PaymentResultRequest

fun PaymentResult.toPaymentResultRequest() = PaymentResultRequest(
    orderId = bill?.attribute1.orEmpty(),
    billId = bill?.billId.orEmpty(),
    status = if (isSuccess()) "0" else "1",
    receiptUrl = bill?.receiptUrl.orEmpty(),
    token = bill?.token.orEmpty(),
)
