/*
 * Groups filter aggregations, a sort field and a product display mode; CatalogState keeps one
 * instance for the available options and one for the selected ones.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.SortFields
import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingModes

/**
 * All three fields default to null, so an instance may carry any subset of the settings.
 */
data class FilterAndSortOptions(
    val aggregations: List<Aggregation>? = null,
    val sort: SortFields? = null,
    val displayingMode: ProductsDisplayingModes? = null
)
