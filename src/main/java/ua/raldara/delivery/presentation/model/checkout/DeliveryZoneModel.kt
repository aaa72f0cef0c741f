/*
 * Maps a delivery zone from its network form into a model ready for drawing. Identity fields are
 * copied, polygon points become LatLng values, and color strings become integer colors, which stay
 * null when the response has none.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.DeliveryZoneNetworkModel
import ua.raldara.delivery.tools.location.LatLng

data class DeliveryZoneModel(
    val entityId: Int,
    val code: String,
    val name: String,
    val isActive: Boolean,
    val regionId: String,

    val polygonCoordinates: List<LatLng>,
    val polygonFillColor: Int? = null,
    val polygonStrokeColor: Int? = null,
){

    companion object : NetworkConverter<DeliveryZoneNetworkModel, DeliveryZoneModel>{
        override fun convertFromNetworkResponse(response: DeliveryZoneNetworkModel): DeliveryZoneModel{
            return DeliveryZoneModel(
                response.entityId,
                response.code,
                response.name,
                response.isActive,
                response.regionId,

                response.polygonCoordinates?.map {
                    // Missing coordinates give an empty polygon instead of null, so drawing code
                    // can iterate without a null check.
                    LatLng(it.latitude, it.longitude)
                } ?: emptyList(),
                response.polygonFillColor?.parseColor(),
                response.polygonStrokeColor?.parseColor()
            )
        }
    }
}
