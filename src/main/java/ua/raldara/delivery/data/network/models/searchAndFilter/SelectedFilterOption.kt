/*
 * Wraps a FilterOption with a mutable isSelected flag, initially false.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

data class SelectedFilterOption(var isSelected : Boolean = false, var model : FilterOption )
