/*
 * Holds the text for the three free supplement kinds a delivery zone can offer (ginger, soy sauce
 * and wasabi), filled from the matching network model by the companion converter.
 */
package ua.raldara.delivery.presentation.model.deliveryZones

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.DeliveryZoneFreeSupplementsTypesNetworkModel

data class DeliveryZoneFreeSupplementsTypesModel(
    val ginger: String,
    val soySauce: String,
    val wasabi: String,
){
    companion object : NetworkConverter<DeliveryZoneFreeSupplementsTypesNetworkModel, DeliveryZoneFreeSupplementsTypesModel>{
        /**
         * Each field is copied straight across by name, so a new supplement kind needs a field
         * here, in the network model and in this mapping.
         */
        override fun convertFromNetworkResponse(response: DeliveryZoneFreeSupplementsTypesNetworkModel): DeliveryZoneFreeSupplementsTypesModel =
            DeliveryZoneFreeSupplementsTypesModel(
                ginger = response.ginger,
                soySauce = response.soySauce,
                wasabi = response.wasabi
            )
    }
}
