/*
 * Converts one day of delivery config from the network form. The interval strings pass through
 * unchanged, and the nested day is copied into a DayModel by label and value.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.DayConfigNetworkModel

data class DayConfigModel(val intervals: List<String>,
                          val day: DayModel) {

    companion object : NetworkConverter<DayConfigNetworkModel, DayConfigModel> {
        override fun convertFromNetworkResponse(response: DayConfigNetworkModel): DayConfigModel {
            // The day is rebuilt field by field into DayModel. An empty intervals list is kept as
            // it is, not dropped.
            return DayConfigModel(
                intervals = response.intervals,
                day = DayModel(label = response.day.label, value = response.day.value)
            )
        }
    }
}
