/*
 * Maps the paging block of a response into page size, current page number and total page count.
 */
package ua.raldara.delivery.data.network.models.pagination

import com.google.gson.annotations.SerializedName

data class PageInfoNetworkModel(
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
)
