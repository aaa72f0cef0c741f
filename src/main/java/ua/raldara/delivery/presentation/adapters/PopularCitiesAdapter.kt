/*
 * Shows regions as city items, highlights the one whose code equals selectedRegionCode and sends
 * the tapped region to clickListener. The list passed in is submitted once at construction, and
 * later lists go through submitList, which diffs them against the current one with
 * RegionDataDiffCallback.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.SuggestedCityItemBinding
import ua.raldara.delivery.presentation.model.location.RegionDataModel

class PopularCitiesAdapter(
    list: List<RegionDataModel>,
    private val selectedRegionCode: String?,
    val clickListener: (RegionDataModel) -> Unit,
) : ListAdapter<RegionDataModel, PopularCitiesAdapter.PopularCityViewHolder>(RegionDataDiffCallback) {

    init {
        // Submitting here means the first list appears without a separate call from the caller.
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularCityViewHolder {
        return PopularCityViewHolder(SuggestedCityItemBinding.inflate(parent.context.inflater))
    }

    override fun onBindViewHolder(holder: PopularCityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PopularCityViewHolder(private val binding: SuggestedCityItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RegionDataModel) {
            binding.text.text = item.name
            // The selected state is set on every bind, so a recycled view does not keep the
            // highlight of the region it showed before.
            binding.root.isSelected = item.code == selectedRegionCode
            binding.root.onSingleClick {
                // The bound item itself, not its position, is passed to the listener.
                clickListener.invoke(item)
            }
        }
    }
}
