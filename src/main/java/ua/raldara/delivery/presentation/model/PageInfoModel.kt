/*
 * Holds pagination state: current page, page size and total page count.
 */
package ua.raldara.delivery.presentation.model

data class PageInfoModel(
    val currentPage: Int,
    val pageSize: Int,
    val totalPages: Int
)
