/*
 * Pairs a placed order with its payment information as one value.
 */
package ua.raldara.delivery.interactors

import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel
import ua.raldara.delivery.presentation.model.checkout.OrderModel

data class OrderData(val order: OrderModel, val paymentInfo: OrderInformationModel)
