/*
 * Extension functions that turn a cutlery group into UI CutleryItem rows and turn a row back into
 * a request model.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.data.network.models.checkout.CutleryItemRequestModel
import ua.raldara.delivery.presentation.ui.main.checkout.CutleryItem

/**
 * Each row gets the group's maxQuantity and starts at the item's defaultCount. Its id is the
 * product id, not the cutlery entry id, and a null product name becomes an empty string.
 */
fun CutleryItemsModel.toCutleryItem() = items.map {
    CutleryItem(
        id = it.product.id,
        name = it.product.name ?: "",
        qty = it.defaultCount,
        maxQty = maxQuantity
    )
}

/**
 * Only id and qty are sent, so the id in the request is the product id set above.
 */
fun CutleryItem.toRequestModel() = CutleryItemRequestModel(id, qty)
