package ua.raldara.delivery.presentation.ui.product

import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

/**
 * locale is the store code the product was loaded for; blank until the first load.
 */
data class ProductState(
    val isLoading: Boolean = false,
    val productItem: ProductItem? = null,
    val relatedProductItem: List<ProductItem>? = null,
    val locale: String = "",
    val isAddedToCart: Boolean = false,
    val quantity: Int = 0,
) {
    val showLoader: Boolean get() = isLoading
    val showAddedToCart: Boolean get() = isAddedToCart
    val cartQuantity: Int get() = quantity
}
