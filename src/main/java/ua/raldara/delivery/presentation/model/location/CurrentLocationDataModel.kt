/*
 * Converts a location response into a presentation model, parsing the coordinate strings to
 * doubles and handing nested region and address data to their own converters.
 */
package ua.raldara.delivery.presentation.model.location

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.location.CurrentLocationDataNetworkModel
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel

class CurrentLocationDataModel(
    val result: Boolean,
    val lat: Double,
    val lng: Double,
    val currentRegionCodeHeader: String,
    val currentRegionData: RegionDataModel,
    val currentAddress: GeocodeModel?,
    val formattedAddress: String? = null,
    val country: String? = null
) {

    companion object : NetworkConverter<CurrentLocationDataNetworkModel, CurrentLocationDataModel> {

        /**
         * A coordinate that fails to parse, such as "abc", becomes 0.0 instead of throwing. A null
         * address stays null. Region data is always converted, so an unknown region type name
         * throws out of this call.
         */
        override fun convertFromNetworkResponse(response: CurrentLocationDataNetworkModel): CurrentLocationDataModel {
            return CurrentLocationDataModel(
                result = response.result,
                lat = response.currentLat.toDoubleOrNull() ?: 0.0,
                lng = response.currentLng.toDoubleOrNull() ?: 0.0,
                currentRegionCodeHeader = response.currentRegionCodeHeader,
                currentRegionData = RegionDataModel.convertFromNetworkResponse(response.currentRegionData),
                currentAddress = response.currentAddress?.let { GeocodeModel.convertFromNetworkResponse(it) },
                formattedAddress = response.formattedAddress,
                country = response.country
            )
        }
    }
}
