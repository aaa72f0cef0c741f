/*
 * Gson model of one variant attribute: its uid, label, code and an integer value index.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class VariantAttributeResponseModel(
    @SerializedName("uid") val uid: String,
    @SerializedName("label") val label: String,
    @SerializedName("code") val code: String,
    @SerializedName("value_index") val valueIndex: Int
)
