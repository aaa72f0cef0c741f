/*
 * Gson wrapper reading a nullable integer id from getCityIdByRegionId.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class GetCityIdResponseModel(
    @SerializedName("getCityIdByRegionId")
    val cityId: Int?
)
