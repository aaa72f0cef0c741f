/*
 * Converts a network settlement model into the presentation model, with the companion object
 * acting as the NetworkConverter. The region is converted only when it is present, and the
 * location is built only when both coordinates are present.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.ShippingSettlementNetworkModel
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.tools.location.LatLng

data class ShippingSettlementModel(
    val label: String,
    val value: String,
    val id: String,
    val location: LatLng?,
    val region: RegionDataModel?
) {
    companion object : NetworkConverter<ShippingSettlementNetworkModel, ShippingSettlementModel> {
        override fun convertFromNetworkResponse(response: ShippingSettlementNetworkModel): ShippingSettlementModel = response.run {
            ShippingSettlementModel(
                label = label,
                value = value,
                id = id,
                location = parseLatLng(response),
                region = region?.run(RegionDataModel.Companion::convertFromNetworkResponse)
            )
        }

        /**
         * If either lat or lng is null, the whole location is null rather than a partial point.
         */
        private fun parseLatLng(networkResponse: ShippingSettlementNetworkModel): LatLng? = networkResponse.run {
            if (lat != null && lng != null) {
                LatLng(lat.toDouble(), lng.toDouble())
            } else {
                null
            }
        }
    }
}
