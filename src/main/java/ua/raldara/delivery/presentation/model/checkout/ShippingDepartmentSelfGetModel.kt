/*
 * Describes a self-pickup shipping department for checkout, converted from its network model by
 * the companion object. Most fields are copied directly, while the coordinates are combined into a
 * LatLng, the raw work time goes through ShippingDepartmentWorkDayModel.convertFromJson, and the
 * delivery zone is reduced to its optional code.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.ShippingDepartmentSelfGetNetworkModel
import ua.raldara.delivery.tools.location.LatLng

data class ShippingDepartmentSelfGetModel(
    val id: String,
    val label: String,
    val value: String,
    val location: LatLng,
    val workTime: List<ShippingDepartmentWorkDayModel>,
    val formattedWorkTime: String,
    val deliveryZoneCode: String?,
) {


    companion object : NetworkConverter<ShippingDepartmentSelfGetNetworkModel, ShippingDepartmentSelfGetModel> {

        /**
         * Convert from network ShippingDepartmentSelfGetNetworkModel to ShippingDepartmentSelfGetModel
         */
        override fun convertFromNetworkResponse(
            response: ShippingDepartmentSelfGetNetworkModel
        ): ShippingDepartmentSelfGetModel {
            // A null formatted work time becomes an empty string, so formattedWorkTime is never
            // null, while a missing delivery zone leaves deliveryZoneCode null.
            return ShippingDepartmentSelfGetModel(
                id = response.id,
                label = response.label,
                value = response.value,
                location = LatLng(response.lat.toDouble(), response.lng.toDouble()),
                workTime = ShippingDepartmentWorkDayModel.convertFromJson(response.workTime),
                formattedWorkTime = response.formattedWorkTime.orEmpty(),
                deliveryZoneCode = response.deliveryZone?.code
            )
        }
    }
}
