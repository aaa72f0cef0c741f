/*
 * Gson maps a price range JSON object to just its minimum price.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class PriceRangeResponseModel(
    @SerializedName("minimum_price") val minimumPrice: PriceResponseModel,
)
