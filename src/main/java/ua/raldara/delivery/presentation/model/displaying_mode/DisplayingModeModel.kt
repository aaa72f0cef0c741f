/*
 * Pairs a products displaying mode with a mutable selection flag.
 */
package ua.raldara.delivery.presentation.model.displaying_mode

data class DisplayingModeModel(
    var isSelected: Boolean = false,
    val mode: ProductsDisplayingModes
)
