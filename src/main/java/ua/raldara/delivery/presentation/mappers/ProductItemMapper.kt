/*
 * Turns product models into catalog items, each preselecting its configurable option UID.
 */
package ua.raldara.delivery.presentation.mappers

import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

/**
 * The item keeps the whole model and starts with its configurable-option preselect UID as the
 * selected option.
 */
fun ProductModel.toProductItem(): ProductItem =
    ProductItem(this, selectedOptionUid = configurableOptionPreselectUid)

fun List<ProductModel>.toProductItems(): List<ProductItem> = map { it.toProductItem() }
