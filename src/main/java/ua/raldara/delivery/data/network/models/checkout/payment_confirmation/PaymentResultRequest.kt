package ua.raldara.delivery.data.network.models.checkout.payment_confirmation

/** Sent as the form fields ATTRIBUTE1 (order), SHOPBILLID, RESULT ("0" success), RECEIPT_URL, TOKEN. */
data class PaymentResultRequest(
    val orderId: String,
    val billId: String,
    val status: String,
    val receiptUrl: String,
    val token: String,
) {
    val shopBillId get() = billId
    val attribute1 get() = orderId
    val result get() = status
}
