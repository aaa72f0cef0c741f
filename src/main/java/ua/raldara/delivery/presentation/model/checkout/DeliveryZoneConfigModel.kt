/*
 * Holds a delivery zone's distributor settings for the presentation layer and builds them from the
 * network model through the companion converter. It copies the amounts, the time and the id
 * unchanged, and decodes the serialized working hours into day models.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.ComputedDeliveryZoneDistributorConfigNetworkModel

data class DeliveryZoneConfigModel(
    val minimalTotalForFreeShipping: Int,
    val deliveryCost: Int,
    val deliveryTime: Int,
    val entityId: String?,
    val workingHours: List<ShippingDepartmentWorkDayModel>
){

    companion object : NetworkConverter<ComputedDeliveryZoneDistributorConfigNetworkModel, DeliveryZoneConfigModel>{
        /**
         * The entityId stays nullable here, so callers must handle a missing id.
         */
        override fun convertFromNetworkResponse(response: ComputedDeliveryZoneDistributorConfigNetworkModel): DeliveryZoneConfigModel{
            return DeliveryZoneConfigModel(
                response.minimalTotalForFreeShipping,
                response.deliveryCost,
                response.deliveryTime,
                response.entityId,
                ShippingDepartmentWorkDayModel.convertFromJson(response.workingHoursSerialized)
            )
        }
    }
}
