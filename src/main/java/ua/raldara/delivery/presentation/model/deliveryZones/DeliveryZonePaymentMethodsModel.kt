/*
 * Holds the title and description of one payment method accepted in a delivery zone, converted
 * from the network payment model by the companion object.
 */
package ua.raldara.delivery.presentation.model.deliveryZones

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.DeliveryZonePaymentsNetworkModel

data class DeliveryZonePaymentMethodsModel(
    val title: String,
    val description: String
){
    companion object : NetworkConverter<DeliveryZonePaymentsNetworkModel, DeliveryZonePaymentMethodsModel> {
        /**
         * A plain field copy with no validation or fallback values.
         */
        override fun convertFromNetworkResponse(response: DeliveryZonePaymentsNetworkModel): DeliveryZonePaymentMethodsModel =
            DeliveryZonePaymentMethodsModel(
                title = response.title,
                description = response.description
            )
    }
}
