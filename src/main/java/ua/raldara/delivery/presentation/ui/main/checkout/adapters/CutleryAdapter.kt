/*
 * Lists cutlery items, each with a name and a plus/minus counter. The adapter never changes a
 * quantity; a tap only reports the row's index through onAddClicked or onRemoveClicked. The caller
 * is expected to submit an updated list, and CutleryItemDiffCallback decides which rows rebind.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutCutleryItemBinding
import ua.raldara.delivery.presentation.ui.main.checkout.CutleryItem

class CutleryAdapter(
    private val onAddClicked: (Int) -> Unit,
    private val onRemoveClicked: (Int) -> Unit
) : ListAdapter<CutleryItem, CutleryAdapter.CutleryViewHolder>(CutleryItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CutleryViewHolder {
        val binding = CheckoutCutleryItemBinding.inflate(
            parent.context.inflater,
            parent,
            false
        )

        return CutleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CutleryViewHolder, position: Int) {
        val item = getItem(position)

        // The index passed on is the position at bind time, so it only matches the list while the
        // row is rebound after any change that moves items.
        holder.bind(item, position)
    }

    inner class CutleryViewHolder(private val binding: CheckoutCutleryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CutleryItem, index: Int) = binding.apply {

            name.text = item.name
            binding.counter.countAmount.text = item.qty.toString()

            counter.plusBtn.onSingleClick {
                onAddClicked(index)
            }
            counter.minusBtn.onSingleClick {
                onRemoveClicked(index)
            }

            // The minus button is shown as inactive at quantity 0. Its click listener stays
            // attached, so onRemoveClicked can still fire at 0 and the callback must handle that.
            counter.root.isActivated = true
            counter.minusBtn.isActivated = item.qty != 0
        }
    }
}
