/*
 * Gson maps the snake_case paging keys onto these three fields, and a missing key leaves its Int
 * at 0.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class PageInfoResponseModel(
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("page_size") val pageSize: Int
)
