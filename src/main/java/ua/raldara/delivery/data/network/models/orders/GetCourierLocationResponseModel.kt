/*
 * Reads a courier location from the getCourierLocation key into Loc.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

class GetCourierLocationResponseModel(
    @SerializedName("getCourierLocation")
    val location: Loc
)
