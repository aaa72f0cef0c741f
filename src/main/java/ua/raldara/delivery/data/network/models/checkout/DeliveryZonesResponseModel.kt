/*
 * Gson reads the deliveryZones JSON field into the paged zone result.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class DeliveryZonesResponseModel(
    @SerializedName("deliveryZones") val zones: DeliveryZonesNetworkModel,
)
