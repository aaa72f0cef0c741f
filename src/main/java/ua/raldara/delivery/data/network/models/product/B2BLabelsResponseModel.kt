/*
 * Wraps the JSON list of product labels found under the "labels" key.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class B2BLabelsResponseModel(
    @SerializedName("labels")
    val labels: List<B2BLabelNetworkModel>
)
