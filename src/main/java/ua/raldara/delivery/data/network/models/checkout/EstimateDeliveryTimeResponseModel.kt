/*
 * Gson reads the estimateDeliveryTime JSON field into the delivery timing model.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class EstimateDeliveryTimeResponseModel(
    @SerializedName("estimateDeliveryTime") val timetable: EstimateDeliveryTimeNetworkModel,
)
