/*
 * Holds the user's current filter, sort and displaying-mode choices as one model.
 */
package ua.raldara.delivery.presentation.model.filter_and_sort_model

import ua.raldara.delivery.data.network.models.searchAndFilter.AggregationFilter
import ua.raldara.delivery.data.network.models.searchAndFilter.FilterOption
import ua.raldara.delivery.presentation.model.displaying_mode.DisplayingModeModel

/**
 * Every field is nullable, defaults to null and is mutable, so null means nothing has been chosen
 * for that option yet.
 */
data class FilterAndSortOptionsModel(
    var selectedAggregation: List<AggregationFilter>? = null,
    var selectedSort: FilterOption? = null,
    var selectedDisplayingMode: DisplayingModeModel? = null
)
