/*
 * Gson target for one page of product results: the items, total count and paging info, plus
 * optional sort fields, filter aggregations and price bounds, which stay null when the response
 * omits them.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.PageInfoResponseModel
import ua.raldara.delivery.data.network.models.product.ProductResponseModel

data class ProductsResponseListModel(
    val items: MutableList<ProductResponseModel>,
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("page_info") val pageInfo: PageInfoResponseModel,
    @SerializedName("sort_fields") val sortFields: SortFields?,
    val aggregations: ArrayList<Aggregation>?,
    @SerializedName("max_price")
    val maxPrice: Int?,
    @SerializedName("min_price")
    val minPrice: Int?
)
