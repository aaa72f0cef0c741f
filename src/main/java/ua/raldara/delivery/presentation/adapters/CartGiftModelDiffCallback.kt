/*
 * Tells ListAdapter how to diff gift lists. Rows are the same gift when productId matches, and a
 * row is redrawn when equals finds any difference between the old and new item.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.cart.GiftItemModel

object CartGiftModelDiffCallback : DiffUtil.ItemCallback<GiftItemModel>() {
    override fun areItemsTheSame(oldItem: GiftItemModel, newItem: GiftItemModel): Boolean {
        return oldItem.productId == newItem.productId
    }

    override fun areContentsTheSame(oldItem: GiftItemModel, newItem: GiftItemModel): Boolean {
        return oldItem == newItem
    }

}
