/*
 * Lists the two modes for displaying products: card and list.
 */
package ua.raldara.delivery.presentation.model.displaying_mode

enum class ProductsDisplayingModes {
    CARD,
    LIST
}
