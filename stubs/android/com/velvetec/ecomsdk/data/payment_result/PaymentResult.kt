// Stand-in for the Velvetec payment SDK's payment result (the SDK is not served).
package com.velvetec.ecomsdk.data.payment_result

sealed class PaymentResult(val bill: Bill?) {
    class SuccessResult(bill: Bill) : PaymentResult(bill)

    class FailureResult(bill: Bill?, val message: String?) : PaymentResult(bill)

    fun isSuccess() = this is SuccessResult

    fun onSuccess(action: (SuccessResult) -> Unit) = apply { if (this is SuccessResult) action(this) }

    fun onFailure(action: (FailureResult) -> Unit) = apply { if (this is FailureResult) action(this) }
}

class Bill(
    val billId: String?,
    val attribute1: String?,
    val receiptUrl: String?,
    val token: String?,
)
