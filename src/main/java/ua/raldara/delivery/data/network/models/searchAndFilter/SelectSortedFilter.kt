/*
 * Pairs a sort FilterOption with a mutable selection flag, unselected by default.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

data class SelectSortedFilter(var isSelected : Boolean = false, var option : FilterOption )
