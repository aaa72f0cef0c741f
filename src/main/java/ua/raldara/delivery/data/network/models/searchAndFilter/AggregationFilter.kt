/*
 * Pairs a single filter option with the attribute code it belongs to.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

data class AggregationFilter(
    val attributeCode: String,
    var options: FilterOption
)
