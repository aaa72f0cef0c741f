/*
 * Wraps an AggregationFilter with a mutable selection flag that starts unselected.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

data class SelectedAggregationFilter(var isSelected : Boolean = false, var data : AggregationFilter )
