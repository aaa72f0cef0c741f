/*
 * Holds one cutlery entry: its id, name, quantity and maximum quantity.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

data class CutleryItem(
    val id: Int,
    val name: String,
    val qty: Int,
    val maxQty: Int
)
