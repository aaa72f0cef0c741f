/*
 * Lists selectable aggregation filters as tappable rows and passes the tapped filter to
 * filterListener. The constructor list is submitted during init, which already goes through the
 * overridden submitList. Each row shows the filter's option label and marks itself selected from
 * the filter's isSelected flag.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectedAggregationFilter
import ua.raldara.delivery.databinding.ItemFillingLayoutBinding

class FilterAdapter(
    var list: List<SelectedAggregationFilter>,
    var filterListener: ((SelectedAggregationFilter) -> Unit)?
) : ListAdapter<SelectedAggregationFilter, FilterAdapter.FilterViewHolder>(FilterDiffCallback) {

    init {
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemFillingLayoutBinding.inflate(parent.context.inflater)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun submitList(list: List<SelectedAggregationFilter>?) {
        super.submitList(list)
        // Rebinds every row right after the diff is queued. This redraws rows even when super
        // ignores the call because the same list instance was passed again.
        notifyDataSetChanged()
    }

    inner class FilterViewHolder(private val binding: ItemFillingLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectedAggregationFilter) {
            with(binding) {
                filter.text = item.data.options.label
                filter.isSelected = item.isSelected
                // Replaced on each bind, so a recycled row reports the item it is showing now.
                root.onSingleClick {
                    filterListener?.invoke(item)
                }
            }
        }
    }
}
