/*
 * DiffUtil callbacks for the orders list and for the lines of one order, both objects without
 * state.
 */
package ua.raldara.delivery.presentation.adapters.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.orders.OrderItemModel
import ua.raldara.delivery.presentation.model.orders.OrderModel

object OrderModelDiffCallback : DiffUtil.ItemCallback<OrderModel>() {
    /**
     * Orders pair by number; an order whose number stays but whose other compared fields change
     * keeps its row and is rebound.
     */
    override fun areItemsTheSame(oldItem: OrderModel, newItem: OrderModel) = oldItem.number == newItem.number

    override fun areContentsTheSame(oldItem: OrderModel, newItem: OrderModel) = oldItem == newItem
}

/**
 * Order lines carry no id; the product name identifies a line within one order.
 */
object OrderItemModelDiffCallback : DiffUtil.ItemCallback<OrderItemModel>() {
    /**
     * Two lines with the same product name in one order match each other, so DiffUtil cannot tell
     * them apart.
     */
    override fun areItemsTheSame(oldItem: OrderItemModel, newItem: OrderItemModel) = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: OrderItemModel, newItem: OrderItemModel) = oldItem == newItem
}
