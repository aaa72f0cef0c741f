/*
 * Regions count as the same item when their entityId matches, and as unchanged when the models are
 * equal by equals.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.location.RegionDataModel

object RegionDataDiffCallback : DiffUtil.ItemCallback<RegionDataModel>() {
    override fun areItemsTheSame(oldItem: RegionDataModel, newItem: RegionDataModel): Boolean {
        return oldItem.entityId == newItem.entityId
    }

    override fun areContentsTheSame(oldItem: RegionDataModel, newItem: RegionDataModel): Boolean {
        return oldItem == newItem
    }
}
