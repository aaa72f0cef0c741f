/*
 * Lists the items of one order in a ListAdapter, where OrderItemModelDiffCallback compares the old
 * and new lists so only changed rows are rebound. Each row shows the item's name, its price with
 * the default currency label, its quantity and its attributes.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.OrderDetailsItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.OrderItemModelDiffCallback
import ua.raldara.delivery.presentation.model.orders.OrderItemModel
import ua.raldara.delivery.tools.attributesToString

class OrderDetailsItemsAdapter : ListAdapter<OrderItemModel, OrderDetailsItemsAdapter.OrderDetailsItemViewHolder>(
    OrderItemModelDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsItemViewHolder {
        val binding = OrderDetailsItemBinding.inflate(parent.context.inflater, parent, false)
        return OrderDetailsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderDetailsItemViewHolder, position: Int) {
        val orderItem = getItem(position)
        holder.bind(orderItem)
    }

    inner class OrderDetailsItemViewHolder(private val binding: OrderDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderItemModel) = binding.apply {
            name.text = item.name
            // The raw price value is shown without formatting, and the currency label comes from a
            // string resource.
            priceLayout.price.text = item.price.value.toString()
            priceLayout.currency.setText(R.string.default_currency)
            // A quantity of 3 is shown as "3 x".
            quantity.text = "${item.quantity} x"
            // When listAttributes is null, the text is set to null and the attributes view is left
            // empty.
            attributes.text = item.listAttributes?.attributesToString()
        }
    }
}
