/*
 * Gson maps one price JSON object into its regular and final money amounts.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class PriceResponseModel(
    @SerializedName("regular_price") val regularPrice: MoneyResponseModel,
    @SerializedName("final_price") val finalPrice: MoneyResponseModel
)
