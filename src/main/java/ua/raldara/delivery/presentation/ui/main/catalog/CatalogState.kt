/*
 * Immutable snapshot of the catalog screen. It holds loader and cart-added flags, paging position,
 * category tabs with the selected tab id, the product list, the available and the selected filter
 * and sort options, store code, cart count and a scroll-to-top flag.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

/**
 * Every field has a default, so CatalogState() starts at page 0 with no tabs, no products, no
 * filter options, a cart count of 0, and null storeCode and isRefreshing.
 */
data class CatalogState(
    val showLoader: Boolean = false,
    val showAddedToCart: Boolean = false,
    val page: Int = 0,
    val isLastPage: Boolean = false,
    val isLoading: Boolean = false,
    val tabs: List<CategoryTabItem> = listOf(),
    val selectedTabId: String = "",
    val products: List<ProductAdapterItem> = listOf(),
    val filterAndSortOptions: FilterAndSortOptions? = null,
    val selectedFilterAndSortOptions: FilterAndSortOptions? = null,
    val storeCode: String? = null,
    val isRefreshing: Boolean? = null,
    val cartQuantity: Int = 0,
    val needScrollToTop: Boolean = false
)
