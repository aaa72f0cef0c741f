/*
 * Holds the Gson-parsed body whose getComputedDeliveryZoneDistributorConfig key carries one
 * computed distributor config object.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class GetComputedDeliveryZoneDistributorConfigResponseModel(
    @SerializedName("getComputedDeliveryZoneDistributorConfig")
    val config: ComputedDeliveryZoneDistributorConfigNetworkModel,
)
