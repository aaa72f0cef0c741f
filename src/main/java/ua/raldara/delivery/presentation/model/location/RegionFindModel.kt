/*
 * Wraps a region search result by copying its id and label and converting the nested region
 * through RegionDataModel's converter. Any exception that converter throws for an unknown type
 * name comes out of this conversion.
 */
package ua.raldara.delivery.presentation.model.location

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.RegionData

class RegionFindModel(
    val id: String,
    val label: String,
    val data: RegionDataModel
) {

    companion object : NetworkConverter<RegionData, RegionFindModel> {
        override fun convertFromNetworkResponse(response: RegionData): RegionFindModel {
            return RegionFindModel(
                id = response.id,
                label = response.label,
                data = RegionDataModel.convertFromNetworkResponse(response.data)
            )
        }
    }
}
