/*
 * Lists the three displaying types that products can be shown with.
 */
package ua.raldara.delivery.presentation.model.displaying_mode

enum class ProductsDisplayingTypes {
    BACK_IMAGED_PRODUCT,
    LARGE_IMAGED_PRODUCT,
    SMALL_IMAGED_PRODUCT
}
