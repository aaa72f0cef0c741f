/*
 * Converts a region response into a presentation model. Identifiers and names are copied, and two
 * optional string fields are parsed into enums. In both cases a null value gives null and an
 * unknown name throws IllegalArgumentException.
 */
package ua.raldara.delivery.presentation.model.location

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.RegionResponseModel

data class RegionDataModel(
    val code: String,
    val name: String,
    val entityId: Int,
    val parentId: Int,
    val type: RegionType?,
    val calculatedType: RegionCalculatedType?
) {

    companion object : NetworkConverter<RegionResponseModel, RegionDataModel> {
        /**
         * An empty regionType does not count as absent: it matches no constant and throws. An
         * empty calculatedType gives null in convertType.
         */
        override fun convertFromNetworkResponse(response: RegionResponseModel): RegionDataModel {
            return RegionDataModel(
                code = response.code,
                name = response.name,
                entityId = response.entityId,
                parentId = response.parentId,
                // Region type names are matched ignoring case
                type = response.regionType?.let { regionType ->
                    RegionType.values().firstOrNull { it.name.equals(regionType, ignoreCase = true) }
                        ?: throw IllegalArgumentException("no value for key $regionType")
                },
                calculatedType = convertType(response.regionCalculatedType)
            )
        }

        /**
         * A null or empty value gives null. Otherwise "near_polygon" uppercases to NEAR_POLYGON,
         * and any name outside the enum makes valueOf throw.
         */
        private fun convertType(type: String?): RegionCalculatedType? {
            return if (type.isNullOrEmpty()) {
                null
            } else {
                RegionCalculatedType.valueOf(type.uppercase())
            }
        }
    }
}
