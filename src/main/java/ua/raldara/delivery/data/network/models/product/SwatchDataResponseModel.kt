/*
 * Gson model of swatch data: the GraphQL __typename and a value.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class SwatchDataResponseModel(
    @SerializedName("__typename") val type: String,
    @SerializedName("value") val value: String
)
