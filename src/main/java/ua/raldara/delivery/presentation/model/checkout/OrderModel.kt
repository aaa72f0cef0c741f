/*
 * Maps the network order data into the presentation order model through its companion converter,
 * copying the order number and the optional id field by field.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.OrderDataModel

data class OrderModel(
    val number: String,
    val id: String?,
) {
    companion object: NetworkConverter<OrderDataModel, OrderModel> {

        /**
         * Convert from network OrderDataModel in OrderModel
         */
        override fun convertFromNetworkResponse(response: OrderDataModel): OrderModel {
            return OrderModel(
                number = response.number,
                id = response.id
            )
        }

    }
}
