/*
 * Gson maps a response's relatedProducts key into its related products wrapper.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class RelatedDataResponseModel(
    @SerializedName("relatedProducts") val relatedProducts: RelatedProductsResponseModel
)
