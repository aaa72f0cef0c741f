/*
 * Describes delivery timing from JSON: whether delivery now is available, the allowed shipping
 * methods as strings, and the per-day interval configs.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class EstimateDeliveryTimeNetworkModel(
    @SerializedName("isNowAvailable") val isNowAvailable: Boolean,
    @SerializedName("allowedShippingMethods") val allowedShippingMethods: List<String>,
    @SerializedName("daysConfig") val daysConfig: List<DayConfigNetworkModel>
)
