/*
 * Holds one titled condition entry for a delivery zone page, with a short and a full description,
 * built from its network counterpart by the companion converter.
 */
package ua.raldara.delivery.presentation.model.deliveryZones

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.DeliveryZonePageConditionsNetworkModel

data class DeliveryZoneConditionsModel(
    val title: String,
    val shortDescription: String,
    val fullDescription: String
){
    companion object : NetworkConverter<DeliveryZonePageConditionsNetworkModel, DeliveryZoneConditionsModel> {
        /**
         * Copies the three text fields one to one from the network model, with no trimming,
         * defaults or checks, so any value the response carries reaches the UI as is.
         */
        override fun convertFromNetworkResponse(response: DeliveryZonePageConditionsNetworkModel): DeliveryZoneConditionsModel =
            DeliveryZoneConditionsModel(
                title = response.title,
                shortDescription = response.shortDescription,
                fullDescription = response.fullDescription
            )
    }
}
