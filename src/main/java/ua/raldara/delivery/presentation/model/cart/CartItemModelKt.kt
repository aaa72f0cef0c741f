/*
 * Extension helpers that turn a cart item into a stored product row and read its chosen option.
 */
@file:JvmName("CartItemModelKt")

package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.data.storage.database.tables.ProductEntity

fun CartItemModel.toProductEntity() = ProductEntity(
    this.uid, this.id.toInt(),  this.quantity.toDouble(), this.isSauce
)

/**
 * Only the first configurable option counts; without one, the label is null while the uid is
 * empty.
 */
fun CartItemModel.getSelectedOptionValue() = this.configurableOptions?.firstOrNull()?.valueLabel
fun CartItemModel.getSelectedOptionUid() = this.configurableOptions?.firstOrNull()?.productOptionValueUid ?: ""
