/*
 * Chooses the body encoding for order payment data by the type given at construction: Default
 * gives data/signature pairs, and Velvetec flattens the JSON in data.
 */
package ua.raldara.delivery.tools.payment

import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel

class PaymentDataEncoder(
    private val type: PaymentType,
) {

    fun encode(data: OrderInformationModel): String = when (type) {
        PaymentType.Default -> data.getPostData()
        PaymentType.Velvetec -> data.getVelvetecPostData()
    }
}
