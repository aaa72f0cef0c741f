/*
 * Gson model of related products: the items, a product_is_set flag and the total count.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class RelatedProductsResponseModel(
    @SerializedName("items") val items: List<ProductResponseModel>,
    @SerializedName("product_is_set") val productIsSet: Boolean,
    @SerializedName("total_count") val totalCount: Int
)
