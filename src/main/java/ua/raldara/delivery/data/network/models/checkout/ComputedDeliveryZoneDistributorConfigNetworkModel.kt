/*
 * Delivery settings computed for a zone and distributor, which Gson maps from snake_case keys.
 * Cost, free-shipping threshold and time are plain Ints, entityId may be null, and working hours
 * arrive as one serialized string.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class ComputedDeliveryZoneDistributorConfigNetworkModel(
        @SerializedName("minimal_total_for_free_shipping")
        val minimalTotalForFreeShipping: Int,
        @SerializedName("delivery_cost")
        val deliveryCost: Int,
        @SerializedName("delivery_time")
        val deliveryTime: Int,
        @SerializedName("entity_id")
        val entityId: String?,
        @SerializedName("working_hours_serialized")
        val workingHoursSerialized: String,
        @SerializedName("is_separate_work_hours")
        val isSeparateWorkHours: Boolean
)
