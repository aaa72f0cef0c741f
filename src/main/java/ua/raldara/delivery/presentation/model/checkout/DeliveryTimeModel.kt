/*
 * Converts a delivery time estimate response into an availability flag plus per-day configs. Each
 * day goes through DayConfigModel's converter in the order the response lists them.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.EstimateDeliveryTimeNetworkModel

data class DeliveryTimeModel(val isAvailable: Boolean,
                             val daysConfig: List<DayConfigModel>) {

    companion object : NetworkConverter<EstimateDeliveryTimeNetworkModel, DeliveryTimeModel> {
        override fun convertFromNetworkResponse(response: EstimateDeliveryTimeNetworkModel): DeliveryTimeModel {
            // isAvailable comes from isNowAvailable. An empty daysConfig yields an empty list, and
            // map keeps the order, so index 0 stays the first day sent.
            return DeliveryTimeModel(
                isAvailable = response.isNowAvailable,
                daysConfig = response.daysConfig.map { DayConfigModel.convertFromNetworkResponse(it) }
            )
        }
    }
}
