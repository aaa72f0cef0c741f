/*
 * A category tab in the catalog, made of a display title and an id.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

data class CategoryTabItem(
    val title: String,
    val id: String
)
