/*
 * Gson model pairing a nullable integer percent with a price kept as text.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class DiscountPercentModel(
    @SerializedName("percent")
    val percent: Int?,
    @SerializedName("price")
    val price: String?,
)
