/*
 * Shows sort options as radio rows whose checked state comes from each item's isSelected flag, and
 * passes taps to a listener that can be replaced. The first list is submitted when the adapter is
 * created, and SortDiffCallback handles later diffs. The adapter never changes isSelected itself,
 * so a new checked state appears only after a new list is submitted.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectSortedFilter
import ua.raldara.delivery.databinding.ItemSingleFilterOrSortLayoutBinding

class SortAdapter(
    option: List<SelectSortedFilter>?,
    checkedListener: ((SelectSortedFilter) -> Unit)?
) : ListAdapter<SelectSortedFilter, SortAdapter.SortViewHolder>(SortDiffCallback) {

    /**
     * This is mutable and is read when a click happens, not when the row is bound, so a new
     * listener also applies to rows already on screen.
     */
    var checkedListener: ((SelectSortedFilter) -> Unit)? = checkedListener


    inner class SortViewHolder(private val binding: ItemSingleFilterOrSortLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SelectSortedFilter) {
            binding.radioButton.apply {
                text = data.option.label
                isChecked = data.isSelected
                onSingleClick {
                    checkedListener?.invoke(data)
                }

            }
            // The indicator copies the button's checked state, which was just set from isSelected,
            // so the two stay in step after each bind.
            binding.radioIndicator.isSelected = binding.radioButton.isChecked
        }
    }

    init {
        // If option is null, the adapter starts with an empty list.
        submitList(option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding =
            ItemSingleFilterOrSortLayoutBinding.inflate(parent.context.inflater)
        return SortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
