/*
 * Lists orders in a ListAdapter, with OrderModelDiffCallback deciding which rows have changed.
 * Each row shows the order number, the formatted grand total, the status text with a colour chosen
 * from its status type, a day-and-month date in the given locale and a pluralised product count.
 * Taps on a row are reported to onItemClickListener.
 */
package ua.raldara.delivery.presentation.adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.OrderItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.OrderModelDiffCallback
import ua.raldara.delivery.presentation.model.orders.OrderModel
import ua.raldara.delivery.presentation.ui.main.delivery.getColorByStatusType
import ua.raldara.delivery.tools.DateTool
import ua.raldara.delivery.tools.formatPrice

/**
 * locale is used only to format the order date, and onItemClickListener receives the order that
 * was tapped.
 */
class OrdersAdapter(
    private val locale: Locale,
    private val onItemClickListener: (OrderModel) -> Unit
) :
    ListAdapter<OrderModel, OrdersAdapter.OrderViewHolder>(
        OrderModelDiffCallback
    ) {

    /**
     * One DateTool is shared by all holders for formatting dates.
     */
    private val dateTool = DateTool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderItemBinding.inflate(parent.context.inflater, parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class OrderViewHolder(private val binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OrderModel) = binding.apply {
            orderNumber.text =
                this@apply.root.context.getString(R.string.order_number, data.number)
            grandTotal.text = data.total.grandTotal.value.formatPrice()
            status.text = data.status
            // The status type maps to a colour resource, which is resolved through the status
            // view's context and applied as a single-colour tint to the status indicator.
            statusColor.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    status.context,
                    data.statusType.getColorByStatusType()
                )
            )
            date.text =
                dateTool.convertDateToString(
                    data.date,
                    DateTool.DatePattern.DD_MMMM,
                    locale
                )
            // The number of items both selects the plural form and fills in the count, so 1 item
            // and 5 items can use different wording.
            totalQty.text = root.resources.getQuantityString(
                R.plurals.products_count_plural,
                data.items.size,
                data.items.size
            )

            // onSingleClick is registered again on each bind so a tap delivers the order that is
            // currently bound.
            root.onSingleClick {
                onItemClickListener.invoke(data)
            }
        }
    }
}
