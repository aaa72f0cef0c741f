/*
 * Pairs an item error code with its message for a cart item.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.data.network.models.cart.ItemErrorCode

data class CartItemErrorModel(
    val code: ItemErrorCode,
    val message: String
)
