/*
 * Derives catalog display data from state. For a product item it finds the board options and the
 * selected board value. For the filter list it calls createSelectedAggregationFilter on every
 * available aggregation, which uses containsOption to flag each option present among the selected
 * aggregations. The result is one flat, flagged list.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.AggregationFilter
import ua.raldara.delivery.data.network.models.searchAndFilter.FilterOption
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectedAggregationFilter
import ua.raldara.delivery.presentation.model.product.OptionModel
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.tools.findBoardsOptions
import ua.raldara.delivery.tools.findOptionValue
import ua.raldara.delivery.tools.findSimpleByUid

/**
 * Picks the simple product whose uid matches selectedOptionUid, then returns its boards option;
 * gives null when no simple product matches.
 */
fun ProductItem.getBoardsOptions(): OptionModel? {
    val product = product.findSimpleByUid(selectedOptionUid)
    return product?.findBoardsOptions()
}

/**
 * Gives null when no board uid is set, and otherwise looks up that board's value inside the simple
 * product chosen by selectedOptionUid.
 */
fun ProductItem.getSelectedBoardValue(): OptionValueModel? {
    return selectedBoardUid?.let { boardUid ->
        val product = product.findSimpleByUid(selectedOptionUid)
        product?.findOptionValue(boardUid)
    }
}

/**
 * Output follows the order of the available aggregations and their options, and is empty when
 * filterAndSortOptions or its aggregations are null.
 */
fun CatalogState.getSelectedAggregationFilter(): List<SelectedAggregationFilter> {
    return mutableListOf<SelectedAggregationFilter>().apply {
        filterAndSortOptions?.aggregations?.forEach {
            addAll(it.createSelectedAggregationFilter(selectedFilterAndSortOptions))
        }
    }
}

fun Aggregation.createSelectedAggregationFilter(
    selectedFilterAndSortOptions: FilterAndSortOptions?
): List<SelectedAggregationFilter> {
    // An option counts as selected if a selected aggregation with the same attribute code has an
    // option with the same value.
    return options.map { option ->
        val selectedAggregations = selectedFilterAndSortOptions?.aggregations.orEmpty()
            .filter { it.attributeCode == attributeCode }
        val isSelected = selectedAggregations.containsOption(option)
        SelectedAggregationFilter(
            isSelected,
            AggregationFilter(attributeCode, option)
        )
    }
}

/**
 * Compares option values only, not attribute codes, so callers pass aggregations already filtered
 * by attribute; an empty list returns false.
 */
fun List<Aggregation>.containsOption(option: FilterOption): Boolean {
    return !isNullOrEmpty() && any { aggregation ->
        aggregation.options.any { it.value == option.value }
    }
}
