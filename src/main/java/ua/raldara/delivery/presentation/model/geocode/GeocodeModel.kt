/*
 * Builds a geocode result with a delivery zone from its network model. The companion object acts
 * as the converter, so callers write `GeocodeModel.convertFromNetworkResponse(...)`.
 */
package ua.raldara.delivery.presentation.model.geocode

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.geocode.GeocodeNetworkModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel

data class GeocodeModel (
    val id: String,
    val categories: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val deliveryZone: DeliveryZoneModel?
){
    companion object : NetworkConverter<GeocodeNetworkModel, GeocodeModel>{
        /**
         * Null strings become "", and null coordinates become 0.0. A null delivery zone stays
         * null; otherwise DeliveryZoneModel converts it. An empty id later marks the model as
         * empty.
         */
        override fun convertFromNetworkResponse(response: GeocodeNetworkModel): GeocodeModel{
            return GeocodeModel(
                response.id ?: "",
                response.categories ?: "",
                response.name ?: "",
                response.lat ?: 0.0,
                response.lng ?: 0.0,
                response.deliveryZone?.let { DeliveryZoneModel.convertFromNetworkResponse(it) }
            )
        }
    }
}
