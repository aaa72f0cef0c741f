/*
 * Gson model of a product variant that pairs its attribute list with the product; either may be
 * absent.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class VariantResponseModel(
    @SerializedName("attributes") val attributes: List<VariantAttributeResponseModel>?,
    @SerializedName("product") val product: ProductResponseModel?
)
