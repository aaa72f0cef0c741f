/*
 * Converts between flat attribute/option pairs and grouped Aggregation facets, in both directions.
 */
@file:JvmName("AggregationFilterKt")

package ua.raldara.delivery.data.network.models.searchAndFilter

/**
 * Groups pairs by attribute code in first-seen order. Each resulting Aggregation keeps the default
 * count, label and type.
 */
fun List<AggregationFilter>.toAggregations(): List<Aggregation> {
    return groupBy { it.attributeCode }
        .map { group ->
            Aggregation(
                attributeCode = group.key,
                options = group.value.map { it.options }
            )
        }
}

fun AggregationFilter.toAggregation(): Aggregation {
    return Aggregation(
        attributeCode = attributeCode,
        options = listOf(options)
    )
}

fun List<Aggregation>.toAggregationFilter(): List<AggregationFilter> {
    return map { agg ->
        agg.options.map { option -> AggregationFilter(agg.attributeCode, option) }
    }
        .flatten()
}

fun List<Aggregation>.findAggregationWithSelectedOption(option: FilterOption): Aggregation? {
    // Matches on value only and returns the first aggregation holding an option with that value,
    // or null.
    return find { aggregation -> aggregation.options.find { it.value == option.value } != null }
}
