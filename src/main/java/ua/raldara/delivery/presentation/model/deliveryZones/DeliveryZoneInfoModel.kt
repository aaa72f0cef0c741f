/*
 * Gathers the region details shown for a delivery zone: free supplement texts and kinds, images,
 * page conditions, payment methods and working hours. The companion converter builds it from the
 * region network model. It copies plain strings and hands each nested part to the converter of its
 * own model type, so conversion runs from this class down to the three element models.
 */
package ua.raldara.delivery.presentation.model.deliveryZones

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.DeliveryZonesRegionInfoNetworkModel

data class DeliveryZoneInfoModel(

    val descriptionForFreeSupplements: String,
    val freeSupplementsTypes: List<DeliveryZoneFreeSupplementsTypesModel>,
    val isSupplementsEnabled: String,
    val mainImageName: String,
    val mainMobileImageName: String,
    val pageConditions: List<DeliveryZoneConditionsModel>,
    val possiblePaymentMethods: List<DeliveryZonePaymentMethodsModel>,
    val titleForFreeSupplements: String,
    val workingHours: String
) {
    companion object : NetworkConverter<DeliveryZonesRegionInfoNetworkModel, DeliveryZoneInfoModel> {
        /**
         * Named arguments let the order here differ from the constructor's. The three list fields
         * come from the element models' converters, so this mapping depends on those staying in
         * step with their network models.
         */
        override fun convertFromNetworkResponse(response: DeliveryZonesRegionInfoNetworkModel): DeliveryZoneInfoModel =
            DeliveryZoneInfoModel(
                titleForFreeSupplements = response.titleForFreeSupplements,
                descriptionForFreeSupplements = response.descriptionForFreeSupplements,
                freeSupplementsTypes = DeliveryZoneFreeSupplementsTypesModel.convertFromNetworkResponse(
                    response.freeSupplementsTypes),
                isSupplementsEnabled = response.isSupplementsEnabled,
                mainImageName = response.mainImageName,
                mainMobileImageName = response.mainMobileImageName,
                pageConditions = DeliveryZoneConditionsModel.convertFromNetworkResponse(response.pageConditions),
                possiblePaymentMethods = DeliveryZonePaymentMethodsModel.convertFromNetworkResponse(
                    response.possiblePaymentMethods),
                workingHours = response.workingHours
            )
    }
}
