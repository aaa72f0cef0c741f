/*
 * Holds the default sort key as a string alongside the selectable sort options.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

data class SortFields(
    val default: String,
    val options: List<FilterOption>
)
